/*
 * Click handler for a CongratulationsWindow button. It calls o() on the shared static mapView,
 * then cancels the owner window's dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class OtherActionClickListener implements View.OnClickListener {

    final CongratulationsWindow owner;

    OtherActionClickListener(CongratulationsWindow congratulationsWindow) {
        this.owner = congratulationsWindow;
    }

    @Override
    public final void onClick(View view) {
        CongratulationsWindow.mapView.o();
        owner.dialog.cancel();
    }
}
