/*
 * Cleanup that runs after the sale dialog closes. It lets show open a new window again and stops
 * the countdown by shutting down the executor.
 */
package com.garsanex.android.vegas.dialogs;

final class SuperSaleDismissTask implements Runnable {
    final SuperSaleDismissListener listener;

    SuperSaleDismissTask(SuperSaleDismissListener superSaleDismissListener) {
        listener = superSaleDismissListener;
    }

    public final void run() {
        SuperSaleWindow.isShowing = false;
        listener.window.countdownExecutor.shutdownNow();
    }
}
