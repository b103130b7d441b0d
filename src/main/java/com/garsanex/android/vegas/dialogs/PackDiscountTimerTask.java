/*
 * Runs on the timer's thread once a second. It lowers secondsLeft by one, keeps it at 0 or above,
 * and posts a PackDiscountFinishTask to the UI thread, where the close happens.
 */
package com.garsanex.android.vegas.dialogs;

import org.cocos2d.g.c;

final class PackDiscountTimerTask implements Runnable {

    final PackDiscountDialog dialog;

    PackDiscountTimerTask(PackDiscountDialog packDialog) {
        dialog = packDialog;
    }

    @Override
    public void run() {
        dialog.secondsLeft--;
        // Example: 1 becomes 0, 0 stays 0, and a start of -3 becomes 0 on the first tick.
        dialog.secondsLeft = Math.max(dialog.secondsLeft, 0);
        c.h().b().runOnUiThread(new PackDiscountFinishTask(dialog));
    }
}
