/*
 * Buys a map region. execute checks, in a fixed order, whether the region is already unlocked,
 * whether it is available, the player's level, the friend count, the coin price and the dollar
 * price. It shows a dialog for the first check that fails, and otherwise asks for confirmation
 * before calling onRegionPurchased. The static buying flag is shared by every RegionItem: it is
 * set on entry and blocks further execute calls until the path taken releases it. friendPending
 * and missingFriends are also static, and the static getters expose the outcome of the latest
 * friends check through them.
 */
package com.garsanex.android.vegas.shop.items;

import android.view.View;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.RegionMap;
import com.garsanex.android.vegas.dialogs.AlertDialog2;
import com.garsanex.android.vegas.dialogs.CancelCallback;
import com.garsanex.android.vegas.dialogs.InviteFriendDialog;
import com.garsanex.android.vegas.dialogs.PurchaseDialog;
import com.garsanex.android.vegas.purchase.items.ShopItemBase;
import com.garsanex.android.vegas.shop.lists.RegionItemList;
import com.garsanex.android.vegas.social.SocialServerClient;

import java.util.ArrayList;

public final class RegionItem extends ShopItemBase {
    public boolean selected;
    /**
     * regionId is checked against the region map and selects the item list that supplies the
     * invite cost.
     */
    public int regionId;
    /**
     * Only stored and returned by its accessors; execute works from regionId instead.
     */
    int itemRegion;
    /**
     * These three are reset at the start of every execute and set only in the friends branch, so
     * they describe the latest call on any region.
     */
    private static boolean friendPending = false;
    private static boolean canAffordInvite = false;
    private static int missingFriends = 0;
    /**
     * Static, so at most one region purchase flow runs at once, and other classes in this package
     * can also see it.
     */
    static boolean buying = false;

    /**
     * True only when the latest execute reached the friends branch and found a non-empty item
     * list.
     */
    public static boolean isFriendPending() {
        return friendPending;
    }

    /**
     * Holds the invite cost read in the friends branch, or 0 when that branch was not reached or
     * the item list was empty.
     */
    public static int getMissingFriends() {
        return missingFriends;
    }

    @Override
    public final void execute() {
        if(!buying) {
            buying = true;
            GameState gameState = GameState.getInstance();
            RegionMap regions= gameState.getRegions();
            // Stays true only on paths that leave a dialog open whose listeners release buying:
            // the friends branch when the invite is affordable, and the final confirmation.
            boolean shouldExecute = true;

            boolean regionUnlocked = regions.isUnlocked(regionId);
            boolean regionAvailable = regions.isAvailable(regionId);
            // The player passes when the level equals or exceeds the required level.
            boolean hasEnoughXp = gameState.getLevel() >= getLevel();
            boolean hasEnoughCoins = gameState.canSpendBucks(-getCoinPrice());
            boolean hasEnoughRedchips = gameState.canSpendPiastres(-getDollarPrice());

            friendPending = false;
            missingFriends = 0;
            canAffordInvite = false;

            SocialServerClient social = GameState.getInstance().getSocial();
            GameState.getInstance().getSocial();
            // The friend requirement is compared with the social friend count.
            boolean hasEnoughFriends = social.countFriends() >= getFriendsRequired();
            // regions paid in dollars are not bound to the player's level
            if (getDollarPrice() > 0) {
                // Example: a level 3 player buying a region that needs level 10 and has a dollar
                // price of 5 passes this check.
                hasEnoughXp = true;
            }

            // The checks form one else-if chain, so only the first failing reason is shown: a
            // region that is both unavailable and above the player's level reports only the
            // unavailable error.
            if (regionUnlocked) {
                shouldExecute = false;
                org.cocos2d.g.c.h();
                String title = org.cocos2d.g.c.b().getString(R.string.cantBuyRegionTitleError);
                org.cocos2d.g.c.h();
                String message = org.cocos2d.g.c.b().getString(R.string.territoryAlreadyBoughtError);
                org.cocos2d.g.c.h();
                String ok = org.cocos2d.g.c.b().getString(R.string.buttonOkText);
                // There is no callback, and buying is released at the end of execute because
                // shouldExecute is false.
                AlertDialog2.showAlert(title, message, ok, null);
            } else if (!regionAvailable) {
                shouldExecute  = false;

                org.cocos2d.g.c.h();
                String title = org.cocos2d.g.c.b().getString(R.string.cantBuyRegionTitleError);
                org.cocos2d.g.c.h();
                String message = org.cocos2d.g.c.b().getString(R.string.prevTerritoryNotBoughtError);
                org.cocos2d.g.c.h();
                String close = org.cocos2d.g.c.b().getString(R.string.buttonCloseText);
                AlertDialog2.showAlert(title, message, close, null);
            } else if (!hasEnoughXp) {
                shouldExecute = false;

                org.cocos2d.g.c.h();
                String title = org.cocos2d.g.c.b().getString(R.string.cantBuyRegionTitleError);
                org.cocos2d.g.c.h();
                String message = org.cocos2d.g.c.b().getString(R.string.notEnoughXPError);
                org.cocos2d.g.c.h();
                String close = org.cocos2d.g.c.b().getString(R.string.buttonCloseText);
                // The required level is formatted into the message.
                AlertDialog2.showAlert(title, String.format(message, getLevel()), close, null);
            } else if (!hasEnoughFriends) {
                // The first dollar item of this region supplies the invite cost, which is stored
                // as missingFriends. If the list is null or empty, missingFriends stays 0 and
                // canAffordInvite stays false.
                ArrayList items = (new RegionItemList(gameState.getRegions().getRegionList())).getItemsForRegion(regionId);
                if (items != null && items.size() > 0) {
                    missingFriends = ((RegionItem) items.get(0)).getDollarPrice();
                    friendPending = true;
                    // Once the invite cost is stored, canAffordInvite records whether the player
                    // could pay it; a cost of 4 is checked as canSpendPiastres(-4).
                    canAffordInvite = gameState.canSpendPiastres(-missingFriends);
                }

                org.cocos2d.g.c.h();
                String title = org.cocos2d.g.c.b().getString(R.string.cantBuyRegionTitleError);
                org.cocos2d.g.c.h();
                String message = String.format(org.cocos2d.g.c.b().getString(R.string.notEnoughFriendsError2), missingFriends);
                // When the invite cannot be paid, the message without the cost replaces the
                // formatted one.
                if (!canAffordInvite) {
                    org.cocos2d.g.c.h();
                    message = org.cocos2d.g.c.b().getString(R.string.notEnoughFriendsError);
                }
                org.cocos2d.g.c.h();
                String close = org.cocos2d.g.c.b().getString(R.string.buttonCancelText);
                String.format(message, getQuantity());
                // Plain invite dialog with no listeners, so buying is released right away through
                // shouldExecute.
                if (!canAffordInvite) {
                    InviteFriendDialog.show();
                    shouldExecute = false;
                } else {
                    // shouldExecute stays true here, so buying remains set until one of these two
                    // listeners runs.
                    InviteFriendDialog.showWithListeners(missingFriends,
                            new View.OnClickListener() {
                                @Override
                                public final void onClick(View view) {
                                    // Released on click, before the purchase Runnable is handed to
                                    // e().a.
                                    buying = false;
                                    org.cocos2d.g.c.h().e().a(new Runnable() {
                                        public void run() {
                                            // The shop-hiding notification is posted before the
                                            // region is recorded as purchased, and RegionItem.this
                                            // refers to the item rather than the Runnable.
                                            EventManager.getInstance().postNotification("ActionHideShop", null, null);
                                            GameState.getInstance().onRegionPurchased(RegionItem.this);
                                        }
                                    });
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public final void onClick(View v) {
                                    buying = false;
                                }
                            });
                }
            } else if (!hasEnoughCoins) {
                shouldExecute = false;

                org.cocos2d.g.c.h();
                String title = org.cocos2d.g.c.b().getString(R.string.cantBuyRegionTitleError);
                org.cocos2d.g.c.h();
                String message = org.cocos2d.g.c.b().getString(R.string.notEnoughMoney1Error);
                org.cocos2d.g.c.h();
                String cancelText = org.cocos2d.g.c.b().getString(R.string.buttonCancelText);
                org.cocos2d.g.c.h();
                // A coin shortfall offers the gold purchase dialog, while the dollar shortfall
                // below offers the cash one.
                AlertDialog2.showTwoButtonAlert(title, message, org.cocos2d.g.c.b().getString(R.string.depositMoneyText),
                        new CancelCallback() {
                            public void onCancelled() {
                                PurchaseDialog.showGoldPurchase();
                            }
                        },
                        cancelText, null

                );
            } else if (!hasEnoughRedchips) {
                shouldExecute = false;

                org.cocos2d.g.c.h();
                String title = org.cocos2d.g.c.b().getString(R.string.cantBuyRegionTitleError);
                org.cocos2d.g.c.h();
                String message = org.cocos2d.g.c.b().getString(R.string.notEnoughMoney1Error);
                org.cocos2d.g.c.h();
                String cancelText = org.cocos2d.g.c.b().getString(R.string.buttonCancelText);
                org.cocos2d.g.c.h();
                AlertDialog2.showTwoButtonAlert(title, message, org.cocos2d.g.c.b().getString(R.string.depositMoneyText),
                        new CancelCallback() {
                            public void onCancelled() {
                                PurchaseDialog.showCashPurchase();
                            }
                        },
                        cancelText, null
                );
            } else {
                org.cocos2d.g.c.h();
                String title = org.cocos2d.g.c.b().getString(R.string.buyRegionConfirmTitle);
                org.cocos2d.g.c.h();
                String yesText = org.cocos2d.g.c.b().getString(R.string.buttonYesText);
                org.cocos2d.g.c.h();
                String noText = org.cocos2d.g.c.b().getString(R.string.buttonNoText);

                String message;
                // Picks the message by currency: a dollar price of 5 formats 5 into the dollar
                // text, while a dollar price of 0 with a coin price of 500 formats 500 into the
                // coin text.
                if(getDollarPrice() > 0) {
                    org.cocos2d.g.c.h();
                    message = String.format(org.cocos2d.g.c.b().getString(R.string.buyRegionDollarsConfirmMessage), getDollarPrice());
                }else{
                    org.cocos2d.g.c.h();
                    message = String.format(org.cocos2d.g.c.b().getString(R.string.buyRegionCoinsConfirmMessage), getCoinPrice());
                }

                AlertDialog2.showTwoButtonAlert(title,
                        message,
                        yesText,
                        new CancelCallback()
                        {
                            public void onCancelled()
                            {
                                    // Confirming releases the flag, then hands the purchase to
                                    // e().a in the same order as the invite path: hide the shop,
                                    // then call onRegionPurchased.
                                    buying = false;
                                    org.cocos2d.g.c.h().e().a(new Runnable()
                                    {
                                        public void run()
                                        {
                                            EventManager.getInstance().postNotification("ActionHideShop", null, null);
                                            GameState.getInstance().onRegionPurchased(RegionItem.this);
                                        }
                                    });
                            }
                        },
                        noText,
                        new CancelCallback()
                        {
                            public void onCancelled()
                            {
                                // Declining only releases the flag.
                                buying = false;
                            }
                        }
                );
            }

            // Releases the flag for every path that left no listener to do it, including all of
            // the error alerts.
            if (!shouldExecute){
                buying = false;
            }
        }
    }

    public final int getItemRegion() {
        return itemRegion;
    }

    public final void setItemRegion(int itemRegion) {
        this.itemRegion = itemRegion;
    }

    public final int getRegionId() {
        return regionId;
    }

    public final void setRegionId(int regionId) {
        this.regionId = regionId;
    }
}
