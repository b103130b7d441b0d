/*
 * Click handler for a CongratulationsWindow button. It calls m() on the shared static mapView,
 * then cancels the owner window's dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ActionCancelClickListener implements View.OnClickListener {

    final CongratulationsWindow owner;

    ActionCancelClickListener(CongratulationsWindow congratulationsWindow) {
        owner = congratulationsWindow;
    }

    @Override
    public final void onClick(View view) {
        CongratulationsWindow.mapView.m();
        owner.dialog.cancel();
    }
}
