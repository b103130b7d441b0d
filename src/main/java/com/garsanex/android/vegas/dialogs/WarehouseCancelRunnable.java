/*
 * Plays the warehouse close sound as a queued task, which WarehouseCancelListener.onCancel hands
 * to the cocos2d queue.
 */
package com.garsanex.android.vegas.dialogs;

final class WarehouseCancelRunnable implements Runnable {
    final WarehouseCancelListener listener;

    WarehouseCancelRunnable(final WarehouseCancelListener cancelListener) {
        super();
        this.listener = cancelListener;
    }

    public final void run() {
        WarehouseDialog owner = this.listener.owner;
        WarehouseDialog.playCloseSound();
    }
}
