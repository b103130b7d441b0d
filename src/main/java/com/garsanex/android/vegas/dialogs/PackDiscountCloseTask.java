/*
 * Runnable queued by PackDiscountCloseListener. When it runs, it reaches the dialog through the
 * listener's field and calls its close().
 */
package com.garsanex.android.vegas.dialogs;

final class PackDiscountCloseTask implements Runnable {

    final PackDiscountCloseListener listener;

    PackDiscountCloseTask(PackDiscountCloseListener closeListener) {
        listener = closeListener;
    }

    @Override
    public final void run() {
        listener.dialog.close();
    }
}
