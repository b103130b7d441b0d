package com.garsanex.android.vegas.dialogs;

/**
 * Scheduled task that forwards each period to owner.tick().
 */
final class SuperSaleTickTask implements Runnable {
    final SuperSaleDialog2 owner;

    @Override
    public final void run() {
        owner.tick();
    }

    SuperSaleTickTask(SuperSaleDialog2 owner) {
        this.owner = owner;
    }
}
