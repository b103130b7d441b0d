/*
 * Click handler that cancels the CongratulationsWindow's dialog. This fires the cancel and dismiss
 * listeners the window registered before showing it.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class CloseDialogClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        owner.dialog.cancel();
    }

    final CongratulationsWindow owner;

    CloseDialogClickListener(CongratulationsWindow congratulationswindow) {
        owner = congratulationswindow;
    }
}
