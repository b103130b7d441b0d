/*
 * Runs on the UI thread after each timer tick and closes the pack dialog once secondsLeft has
 * reached 0; on earlier ticks it does nothing.
 */
package com.garsanex.android.vegas.dialogs;

import android.util.Log;

final class PackDiscountFinishTask implements Runnable {

    final PackDiscountDialog dialog;

    PackDiscountFinishTask(PackDiscountDialog packDialog) {
        dialog = packDialog;
    }

    @Override
    public void run() {
        // Because ticks clamp at 0, this holds on every tick after the end until the timer stops.
        if (dialog.secondsLeft == 0) {
            try {
                if (dialog.timer != null)
                    dialog.timer.shutdownNow();

                dialog.close();
            } catch (Exception e) {
                // A failure while closing is only logged.
                Log.e("ShopWindow", e.toString());
            }
        }
    }
}
