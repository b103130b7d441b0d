/*
 * Forwards a tapped shop item to a ShopWindowPurchaseTask. On certain tutorial steps only one item
 * of one tab is accepted, and other taps are ignored.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.AdapterView;

import com.garsanex.android.vegas.TutorialManager;

import org.cocos2d.g.c;

final class ShopWindowItemClickListener implements AdapterView.OnItemClickListener {
    final ShopWindow owner;

    ShopWindowItemClickListener(ShopWindow shopWindow) {
        owner = shopWindow;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int id, long rowId) {
        boolean isLock;
        TutorialManager fs = TutorialManager.getInstance();
        // Steps 2 on tab 3, 4 and 20 on tab 1, and 12 on tab 2 accept only item 0; step 16 on tab
        // 1 accepts only item 1. Any other step and tab pair accepts every item, e.g. step 16 on
        // tab 2.
        if ((fs.getStep() == 4 && owner.tab == 1) || (fs.getStep() == 2 && owner.tab == 3)) {
            if (id != 0) {
                isLock = true;
            } else {
                isLock = false;
            }
        } else if (fs.getStep() == 16 && owner.tab == 1) {
            if (id != 1) {
                isLock = true;
            } else {
                isLock = false;
            }
        } else if (fs.getStep() == 20 && owner.tab == 1) {
            if (id != 0) {
                isLock = true;
            } else {
                isLock = false;
            }
        } else if (fs.getStep() != 12 || owner.tab != 2) {
            isLock = false;
        } else if (id != 0) {
            isLock = true;
        } else {
            isLock = false;
        }
        if (!isLock) {
            owner.selectedItem = id;
            c.h().e().a(new ShopWindowPurchaseTask(this, id));
        }
    }
}
