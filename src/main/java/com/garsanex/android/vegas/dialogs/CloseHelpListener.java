/*
 * Closes the help dialog and resets HelpDialog.open, which otherwise stops HelpDialog.show from
 * opening it again.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.view.View;

final class CloseHelpListener implements View.OnClickListener {
    private final Dialog dialog;

    CloseHelpListener(Dialog dialog1) {
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        HelpDialog.open = false;
    }
}
