/*
 * Dismisses the shop dialog when run; close() posts it rather than dismissing directly.
 */
package com.garsanex.android.vegas.dialogs;

final class ShopWindowDismissTask implements Runnable {
    final ShopWindow owner;

    ShopWindowDismissTask(ShopWindow shopWindow) {
        owner = shopWindow;
    }

    @Override
    public final void run() {
        owner.dialog.dismiss();
    }
}
