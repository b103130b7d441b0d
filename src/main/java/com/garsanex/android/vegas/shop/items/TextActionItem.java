/*
 * Opens ShopInfoDialog for shopItemName; the class stays non-final so that ResourceInfoItem can
 * override execute.
 */
package com.garsanex.android.vegas.shop.items;

import com.garsanex.android.vegas.dialogs.ShopInfoDialog;
import com.garsanex.android.vegas.purchase.items.ShopItemBase;

public class TextActionItem extends ShopItemBase{
    /**
     * ResourceInfoItem, in this package, reads this field directly.
     */
    String shopItemName;

    @Override
    public void execute() {
        ShopInfoDialog.show(shopItemName);
    }

    public final void setShopItemName(String shopItemName) {
        this.shopItemName = shopItemName;
    }
}
