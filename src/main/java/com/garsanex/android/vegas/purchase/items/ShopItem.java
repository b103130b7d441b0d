/*
 * Contract for shop entries: getters for coin and dollar prices, level and friend requirements,
 * rewards and display state, plus execute, the action that each implementation supplies.
 */
package com.garsanex.android.vegas.purchase.items;

public interface ShopItem {
    public String getName();
    public String getTitle();
    public int getCoinPrice();
    public int getDollarPrice();
    public int getLevel();
    public int getXpReward();
    public int getQuantity();
    public boolean isLocked();
    public boolean isPurchased();
    public boolean isAvailable();
    public int getFriendsRequired();
    public int getChipAmount();
    public boolean isDone();
    public int getFlags();
    public int getSize();
    public boolean isNew();
    public int getSale();
    public boolean isResource();
    public String getIconName();

    public void execute();
}
