/*
 * Runnable queued by SuperSaleWindow.tick on the activity's UI thread. Once the countdown has
 * reached zero, it dismisses the sale dialog and logs any exception instead of throwing it.
 */
package com.garsanex.android.vegas.dialogs;

import android.util.Log;

final class CountdownFinishTask implements Runnable {
    final SuperSaleWindow window;

    CountdownFinishTask(SuperSaleWindow superSaleWindow) {
        window = superSaleWindow;
    }

    public final void run() {
        // A task is queued after every tick, so this zero check alone decides whether to close.
        if (window.remainingSeconds == 0L) {
            try {
                window.dialog.dismiss();
            } catch (Exception exception) {
                Log.e("SuperSaleWindow", exception.toString());
            }
        }
    }
}
