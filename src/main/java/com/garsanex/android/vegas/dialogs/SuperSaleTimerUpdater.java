/*
 * UI-side half of a sale tick: the title field holds the formatted time, which is written into
 * timerText, and the dialog is dismissed when secondsLeft is exactly zero.
 */
package com.garsanex.android.vegas.dialogs;

import android.util.Log;

final class SuperSaleTimerUpdater implements Runnable {
    final RegionSaleDialog owner;
    private final String title;

    @Override
    public final void run() {
        owner.timerText.setText(title);
        if (owner.secondsLeft == 0L) {
            // A failing dismiss is logged under the SuperSaleWindow tag instead of propagating out
            // of the posted runnable.
            try {
                owner.dialog.dismiss();
            } catch (Exception e) {
                Log.e("SuperSaleWindow", e.toString());
            }
        }
    }

    SuperSaleTimerUpdater(RegionSaleDialog owner, String title) {
        this.owner = owner;
        this.title = title;
    }
}
