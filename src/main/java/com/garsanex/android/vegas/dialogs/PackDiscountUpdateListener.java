/*
 * Observer that PackDiscountDialog registers under the given name; it rebuilds the dialog's pack
 * cells from each notification's data. The "packs" list in the data map replaces every existing
 * cell. An empty or missing list instead clears the active flag and dismisses the dialog, and the
 * dismiss listener then unregisters this observer.
 */
package com.garsanex.android.vegas.dialogs;

import android.widget.LinearLayout;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.DiscountPack;
import com.garsanex.android.vegas.R;

import java.util.ArrayList;
import java.util.HashMap;

final class PackDiscountUpdateListener extends MessageBox {

    final PackDiscountDialog owner;

    PackDiscountUpdateListener(PackDiscountDialog packDialog, String name) {
        super(name);
        owner = packDialog;
    }

    @Override
    public final void onNotification(Object sender, Object data) {
        LinearLayout linearLayout = (LinearLayout) owner.dialog.findViewById(R.id.linearLayout1);
        // The cells are cleared first, so the layout is emptied even on the path that dismisses.
        linearLayout.removeAllViews();
        // data must be a HashMap; anything else fails the cast.
        HashMap hashmap = (HashMap) data;
        ArrayList arraylist = (ArrayList) hashmap.get("packs");
        if (arraylist == null || arraylist.size() == 0) {
            PackDiscountDialog.active = false;
            owner.dialog.dismiss();
        } else {
            for (int i = 0; i < arraylist.size(); i++) {
                // Each entry goes through DiscountPack and toMap, as in the constructor, so
                // updated cells match the first ones.
                HashMap packParams = (HashMap) arraylist.get(i);
                DiscountPack discountpack = new DiscountPack(packParams);
                android.view.View view = owner.createPackView(discountpack.toMap(), linearLayout);
                linearLayout.addView(view);
            }

        }
    }
}
