package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.ShopController;

/**
 * Opens the shop with argument 6 before dismissing. The dismissal also stops the ticker.
 */
final class SuperSaleShopClickListener implements View.OnClickListener {
    final SuperSaleDialog2 owner;
    @Override
    public final void onClick(View v) {
        ShopController.getInstance().getHud().selectTab(6);
        owner.dialog.dismiss();
    }

    SuperSaleShopClickListener(SuperSaleDialog2 owner) {
        this.owner = owner;
    }
}
