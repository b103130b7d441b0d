/*
 * Scheduled once per second by SuperSaleWindow's executor; each run advances the countdown by
 * calling tick.
 */
package com.garsanex.android.vegas.dialogs;

final class CountdownTask implements Runnable {
    final SuperSaleWindow window;

    CountdownTask(SuperSaleWindow superSaleWindow) {
        window = superSaleWindow;
    }

    public final void run() {
        window.tick();
    }
}
