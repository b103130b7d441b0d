/*
 * Runnable adapter that the executor runs every second; it forwards to RegionSaleDialog.tick on
 * the executor's thread.
 */
package com.garsanex.android.vegas.dialogs;

final class SuperSaleTickTask implements Runnable {
    final RegionSaleDialog owner;

    @Override
    public final void run() {
        owner.tick();
    }

    SuperSaleTickTask(RegionSaleDialog owner) {
        this.owner = owner;
    }
}
