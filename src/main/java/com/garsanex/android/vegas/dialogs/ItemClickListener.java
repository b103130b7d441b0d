/*
 * Handles taps on the warehouse grid. A tap on a stored-object cell dismisses the dialog unless
 * tab 1 is open. Every tap, on any cell, hands an ItemSelectRunnable for the tapped position to
 * c.h().e().
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.AdapterView;

import com.garsanex.android.vegas.GameState;

import org.cocos2d.c.d;
import org.cocos2d.g.c;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final WarehouseDialog owner;

    ItemClickListener(final WarehouseDialog owner) {
        super();
        this.owner = owner;
    }

    public final void onItemClick(AdapterView adapterView, View view, int delta, long mask) {
        // delta is the tapped grid position; empty and purchasable cells sit past the object
        // count, so tapping them keeps the dialog open.
        if (delta < GameState.getInstance().getWarehouse().getObjects().size() && this.owner.tabIndex != 1) {
            this.owner.dialog.dismiss();
            d.b().a(false);
        }
        c.h().e().a(new ItemSelectRunnable(this, delta));
    }
}
