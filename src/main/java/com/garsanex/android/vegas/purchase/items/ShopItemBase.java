/*
 * Stores the shared state of a shop entry behind ShopItem's getters, with matching setters, and
 * leaves execute to subclasses. The fields are package-private, so subclasses in other packages,
 * such as those under shop.items, must use the setters and getters. Values that are never set keep
 * Java defaults of 0, false or null. isResource is the only non-final method declared here, and it
 * defaults to false.
 */
package com.garsanex.android.vegas.purchase.items;

import java.util.HashMap;

public abstract class ShopItemBase implements ShopItem{
    String name;
    String title;
    int coinPrice;
    /**
     * A value above 0 marks an entry as dollar-priced, and RegionItem relies on this to skip its
     * level check and to choose its confirmation message.
     */
    int dollarPrice;
    int level;
    int xpReward;
    int quantity;
    boolean locked;
    boolean purchased;
    boolean available;
    /**
     * RegionItem compares this with the player's social friend count, so with the default of 0 any
     * non-negative count passes.
     */
    int friendsRequired;
    int chipAmount;
    /**
     * Starts false, and markDone sets it with nothing here clearing it, so isDone stays true for
     * the life of the object.
     */
    boolean done;

    HashMap extras;
    String iconName;
    int flags;
    int size;
    boolean isNew;
    /**
     * setDiscount writes this field and getSale reads it, so the two names refer to the same
     * value.
     */
    int sale;
    String pack;
    /**
     * pack and index are write-only here: setPack and setIndex store them, and no getter in this
     * class returns them.
     */
    int index;

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final int getCoinPrice() {
        return coinPrice;
    }

    @Override
    public final int getDollarPrice() {
        return dollarPrice;
    }

    @Override
    public final int getLevel() {
        return level;
    }

    @Override
    public final int getXpReward() {
        return xpReward;
    }

    @Override
    public final int getQuantity() {
        return quantity;
    }

    @Override
    public final boolean isLocked() {
        return locked;
    }

    @Override
    public final boolean isPurchased() {
        return purchased;
    }

    @Override
    public final boolean isAvailable() {
        return available;
    }

    @Override
    public final int getFriendsRequired() {
        return friendsRequired;
    }

    @Override
    public final int getChipAmount() {
        return chipAmount;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setCoinPrice(int coinPrice) {
        this.coinPrice = coinPrice;
    }

    public final void setDollarPrice(int dollarPrice) {
        this.dollarPrice = dollarPrice;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setXpReward(int xpReward) {
        this.xpReward = xpReward;
    }

    public final void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public final void setAvailable(boolean available) {
        this.available = available;
    }

    public final void setFriendsRequired(int friendsRequired) {
        this.friendsRequired = friendsRequired;
    }

    public final void setExtras(HashMap extras) {
        this.extras = extras;
    }

    public final void setChipAmount(int chipAmount) {
        this.chipAmount = chipAmount;
    }

    public final void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public final int getFlags() {
        return flags;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final int getSize() {
        return size;
    }

    public final void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public final boolean isNew() {
        return isNew;
    }

    public final void setDiscount(int sale) {
        this.sale = sale;
    }

    public final int getSale() {
        return sale;
    }

    public final void setPack(String pack) {
        this.pack = pack;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final String getIconName() {
        return iconName;
    }

    /**
     * Default for ordinary entries; PrizeItem overrides it to return true.
     */
    public boolean isResource() {
        return false;
    }

    public final void markDone() {
        done = true;
    }

    @Override
    public final boolean isDone() {
        return done;
    }
}
