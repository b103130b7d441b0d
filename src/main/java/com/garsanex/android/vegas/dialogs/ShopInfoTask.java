/*
 * Creates the shop info dialog and stores it as ShopInfoDialog.instance, unless an instance
 * already exists, in which case the request is dropped.
 */
package com.garsanex.android.vegas.dialogs;

final class ShopInfoTask implements Runnable {
    private final String shopItemName;
    private final boolean readOnly;

    ShopInfoTask(String itemName, boolean onlyRead) {
        shopItemName = itemName;
        readOnly = onlyRead;
    }

    @Override
    public final void run() {
        if (ShopInfoDialog.instance == null)
            ShopInfoDialog.instance = new ShopInfoDialog(shopItemName, readOnly);
    }
}
