package com.garsanex.android.vegas.dialogs;

final class CancelRunnable2 implements Runnable {
    final CancelListener5 listener;

    CancelRunnable2(final CancelListener5 cancelListener) {
        super();
        this.listener = cancelListener;
    }

    public final void run() {
        WarehouseDialog owner = this.listener.owner;
        // Plays the click and posts ActionHideShop after the dialog is cancelled.
        WarehouseDialog.playCloseSound();
    }
}
