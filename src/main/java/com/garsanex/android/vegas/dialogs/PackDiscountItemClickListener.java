/*
 * Click listener for one pack cell. It holds that pack's map and, on click, opens the resources
 * discount dialog for the pack through PackDiscountDialog.showResourcesDiscount.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import java.util.HashMap;

final class PackDiscountItemClickListener implements View.OnClickListener {

    final PackDiscountDialog dialog;
    /**
     * The map built by DiscountPack.toMap for this cell; it becomes the params of the
     * ResourcesDiscountDialog.
     */
    private final HashMap map;

    PackDiscountItemClickListener(PackDiscountDialog packDialog, HashMap hashmap) {
        dialog = packDialog;
        map = hashmap;
    }

    @Override
    public final void onClick(View view) {
        PackDiscountDialog.showResourcesDiscount(map);
    }
}
