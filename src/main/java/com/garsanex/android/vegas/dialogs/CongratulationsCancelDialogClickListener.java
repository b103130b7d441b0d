/*
 * A second click handler for the congratulations window with the same effect: it cancels the
 * window's dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class CongratulationsCancelDialogClickListener implements View.OnClickListener {

    final CongratulationsWindow owner;

    CongratulationsCancelDialogClickListener(CongratulationsWindow congratulationsWindow) {
        owner = congratulationsWindow;
    }

    @Override
    public final void onClick(View v)
    {
        // Cancel, not dismiss, so a registered OnCancelListener runs before the dialog closes.
        owner.dialog.cancel();
    }
}
