/*
 * Buys chips with in-game currency. execute checks both the coin price and the dollar price. If
 * either cannot be spent, it shows an error whose deposit button opens the cash purchase dialog.
 * Otherwise it asks for confirmation and, on yes, hands this item to processPurchase inside a
 * Runnable passed to e().a.
 */
package com.garsanex.android.vegas.shop.items;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.dialogs.AlertDialog2;
import com.garsanex.android.vegas.dialogs.CancelCallback;
import com.garsanex.android.vegas.dialogs.PurchaseDialog;
import com.garsanex.android.vegas.purchase.items.ShopItemBase;

public final class ChipPurchaseItem extends ShopItemBase{
    /**
     * Chip count formatted into the confirmation message, kept separate from the base class's
     * chipAmount.
     */
    private int chips;

    public final int getChips() {
        return chips;
    }

    public final void setChips(int chips) {
        this.chips = chips;
    }

    @Override
    public final void execute() {
        // Both checks receive the price negated, and a shortfall in either currency leads to the
        // same error dialog.
        boolean canSpendBucks = GameState.getInstance().canSpendBucks(-getCoinPrice());
        boolean canSpendPiastres = GameState.getInstance().canSpendPiastres(-getDollarPrice());

        if(!canSpendBucks || !canSpendPiastres)
        {
            org.cocos2d.g.c.h();
            String title = org.cocos2d.g.c.b().getString(R.string.cantBuyChipsTitleError);
            org.cocos2d.g.c.h();
            String message = org.cocos2d.g.c.b().getString(R.string.notEnoughMoney1Error);
            org.cocos2d.g.c.h();
            String cancelText = org.cocos2d.g.c.b().getString(R.string.buttonCancelText);
            org.cocos2d.g.c.h();
            // The deposit text pairs with the callback that opens the cash purchase dialog, and
            // the cancel text pairs with null.
            AlertDialog2.showTwoButtonAlert(title, message, org.cocos2d.g.c.b().getString(R.string.depositMoneyText),
                    new CancelCallback() {
                        public void onCancelled()
                        {
                            PurchaseDialog.showCashPurchase();
                        }
                    },
                    cancelText, null);
            // Returns here so that no confirmation follows the error dialog.
            return;
        }

        org.cocos2d.g.c.h();
        String yesText = org.cocos2d.g.c.b().getString(R.string.buttonYesText);
        org.cocos2d.g.c.h();
        String noText = org.cocos2d.g.c.b().getString(R.string.buttonNoText);
        org.cocos2d.g.c.h();
        // Format arguments in order: the player's getMoney3 value, then chips.
        String massage = String.format(org.cocos2d.g.c.b().getString(R.string.chipsBuyMessage), GameState.getInstance().getMoney3(), chips);
        org.cocos2d.g.c.h();
        AlertDialog2.showTwoButtonAlert(org.cocos2d.g.c.b().getString(R.string.chipsBuyTitle),
                massage, yesText,
                new CancelCallback() {
                    public void onCancelled() {
                        org.cocos2d.g.c.h().e().a(new Runnable() {
                            public void run() {
                                // ChipPurchaseItem.this is needed because a bare this here would
                                // refer to the Runnable, not the item.
                                GameState.getInstance().processPurchase(ChipPurchaseItem.this);
                            }
                        });

                    }
                },
                noText,
                new CancelCallback() {
                    public void onCancelled() {
                        org.cocos2d.g.c.h().e().a(new Runnable() {
                            public void run() {
                                // nothing to do when the purchase is declined
                            }
                        });
                    }
                });
    }
}
