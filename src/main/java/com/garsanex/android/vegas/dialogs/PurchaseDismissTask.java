/*
 * Clears PurchaseDialog.isOpening so a later show call can open a purchase window again, then
 * calls c.h().r().
 */
package com.garsanex.android.vegas.dialogs;

import org.cocos2d.g.c;

final class PurchaseDismissTask implements Runnable {
    final PurchaseDismissListener source;

    PurchaseDismissTask(PurchaseDismissListener _source) {
        this.source = _source;
    }

    public void run() {
        PurchaseDialog.isOpening = false;
        c.h().r();
    }
}
