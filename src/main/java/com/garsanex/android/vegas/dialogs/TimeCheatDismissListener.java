/*
 * Click handler that closes the one dialog it was given at construction, with no sound or shared
 * flags involved.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.view.View;

/**
 * Only dismisses the given dialog.
 */
final class TimeCheatDismissListener implements View.OnClickListener {
    /**
     * Set once in the constructor; clicks on any view carrying this listener close this same
     * dialog.
     */
    private final Dialog dialog;
    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    TimeCheatDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
