/*
 * Runs execute() on the shop item at the tapped position in the owning window's current items
 * list; the id indexes that list directly.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.purchase.items.ShopItem;

final class ShopWindowPurchaseTask implements Runnable {
    final ShopWindowItemClickListener owner;
    private final int id;

    ShopWindowPurchaseTask(ShopWindowItemClickListener shopWindowItemClickListener, int id) {
        owner = shopWindowItemClickListener;
        this.id = id;
    }

    @Override
    public final void run() {
        ((ShopItem) owner.owner.items.get(id)).execute();
    }
}
