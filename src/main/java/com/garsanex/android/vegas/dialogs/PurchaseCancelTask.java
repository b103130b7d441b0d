/*
 * Runs when the purchase window has been cancelled; it plays the mouse click sound and changes no
 * dialog state.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.R;

final class PurchaseCancelTask implements Runnable {
    final PurchaseCancelListener source;

    PurchaseCancelTask(PurchaseCancelListener _source) {
        this.source = _source;
    }

    public void run() {
        PurchaseDialog purchaseDialog = this.source.purchaseDialog;
        SoundManager.playSound(R.raw.mouse_click);
    }
}
