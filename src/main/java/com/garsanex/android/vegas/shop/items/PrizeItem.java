/*
 * Opens the slider window for a prize, with a guard against repeat calls.
 */
package com.garsanex.android.vegas.shop.items;

import com.garsanex.android.vegas.dialogs.SliderDialog;
import com.garsanex.android.vegas.purchase.items.ShopItemBase;

public final class PrizeItem extends ShopItemBase{
    String prizeName;
    private int amount;
    boolean opening = false;

    @Override
    public final void execute() {
        if(!opening) {
            // Set before posting and cleared inside the Runnable after showSliderWindow returns,
            // so execute calls in between are ignored.
            opening = true;
            // Copied into a final local so that the anonymous Runnable can read it.
            final int dPrice= getDollarPrice();
            org.cocos2d.g.c.h().e().post(new Runnable() {
                public void run() {
                    SliderDialog.showSliderWindow(prizeName, dPrice);
                    opening = false;
                }
            });
        }
    }

    public final String getPrizeName() {
        return prizeName;
    }

    public final void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    @Override
    public final boolean isResource() {
        return true;
    }

    public final void setAmount(int amount) {
        this.amount = amount;
    }
}
