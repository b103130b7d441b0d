/*
 * Handles the cancel button of the St. Patrick's Day dialog. It plays the click, dismisses the
 * window and clears PatricksDayDialog.showing so that show() can open it again.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class CancelEventListener implements View.OnClickListener {
    final PatricksDayDialog dialog;

    CancelEventListener(PatricksDayDialog patricksDayDialog) {
        dialog = patricksDayDialog;
    }

    public final void onClick(View v) {
        SoundManager.playSound(R.raw.mouse_click);
        dialog.dialog.dismiss();
        PatricksDayDialog.showing = false;
    }
}
