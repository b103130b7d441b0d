/*
 * Deferred action that activates the ShopEntry at a saved grid position in the owning warehouse
 * dialog's item list.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.shop.model.ShopEntry;

final class ItemSelectRunnable implements Runnable {
    final ItemClickListener outer;
    /**
     * Position captured at tap time; run() reads items at this index when it executes, not when
     * the tap happened.
     */
    private final int position;

    ItemSelectRunnable(final ItemClickListener outer, int i) {
        super();
        this.outer = outer;
        this.position = i;
    }

    public final void run() {
        ((ShopEntry) this.outer.owner.items.get(this.position)).activate();
    }
}
