/*
 * Shop-button handler: asks ShopController's HUD to select tab 6, then dismisses the sale dialog,
 * which also stops its ticker through the dismiss listener.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.ShopController;

final class SuperSaleShopClickListener implements View.OnClickListener {
    final RegionSaleDialog owner;
    @Override
    public final void onClick(View v) {
        ShopController.getInstance().getHud().selectTab(6);
        owner.dialog.dismiss();
    }

    SuperSaleShopClickListener(RegionSaleDialog owner) {
        this.owner = owner;
    }
}
