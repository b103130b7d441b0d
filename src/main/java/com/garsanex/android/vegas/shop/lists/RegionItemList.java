/*
 * Builds region shop items from config maps and filters them by region. For each map, missing
 * optional Integer fields default to 0. The player's level and the region's unlocked and available
 * state from GameState decide the lock and purchased status. Each item becomes either a coin offer
 * or a dollar offer. getItemsForRegion then scans the built list for one region's dollar offers.
 */
package com.garsanex.android.vegas.shop.lists;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.purchase.items.ItemListSource;
import com.garsanex.android.vegas.purchase.items.ShopItem;
import com.garsanex.android.vegas.shop.items.RegionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class RegionItemList implements ItemListSource {
	private ArrayList items;

	public RegionItemList(ArrayList list) {
		this.items = new ArrayList(list.size());
		this.loadItems(list);
	}

	@Override
	public final ArrayList getItems() {
		return this.items;
	}

	/**
	 * Returns a new list holding, in build order, each item of this region with a positive dollar
	 * price; coin offers never qualify because loadItems sets their dollar price to 0.
	 */
	public final ArrayList getItemsForRegion(int id) {
		ArrayList<RegionItem> itemRegions = new ArrayList(2);
		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			ShopItem item = (ShopItem)iterator.next();
			if (item instanceof RegionItem) {
				RegionItem itemRegion = (RegionItem)item;
				if (itemRegion.getRegionId()==id && itemRegion.getDollarPrice() > 0) {
					itemRegions.add(itemRegion);
				}
			}
		}
		return itemRegions;
	}

	private void loadItems(ArrayList list) {
		Iterator iterator = list.iterator();

		while (iterator.hasNext()) {
			HashMap hashMap = (HashMap) iterator.next();

			String iconName = (String) hashMap.get("icon");
			// Index is both the number shown in the title and the item's index; unlike the fields
			// below it has no default, so a missing key throws on unboxing.
			int index = (Integer) hashMap.get("index");
			org.cocos2d.g.c.h();
			String title = org.cocos2d.g.c.b().getString(R.string.region,index);

			int coinPrice = 0;
			if (hashMap.get("money1") != null) {
				coinPrice = (Integer) hashMap.get("money1");
			}

			int dollarPrice = 0;
			if (hashMap.get("money2") != null) {
				dollarPrice = (Integer) hashMap.get("money2");
			}

			int friendsCount = 0;
			if (hashMap.get("friends") != null) {
				friendsCount = (Integer) hashMap.get("friends");
			}

			int regionId = 0;
			if (hashMap.get("region_id") != null) {
				regionId = (Integer) hashMap.get("region_id");
			}

			int level = 0;
			if (hashMap.get("level") != null) {
				level = (Integer) hashMap.get("level");
			}

			boolean isUnlocked = GameState.getInstance().getRegions().isUnlocked(regionId);
			boolean isAvailiable = GameState.getInstance().getRegions().isAvailable(regionId);

			// A region is locked when the player's level is below the required level or the region
			// is unavailable, but an unlocked region is never locked. For example, at level 3 with
			// level 5 required and the region available but not unlocked, locked is true; once
			// unlocked it is false.
			boolean locked = (GameState.getInstance().getLevel() < level) || !isAvailiable;
			locked = locked && !isUnlocked;

			// Dollar offers ignore the level requirement and lock only when the region is neither
			// available nor unlocked.
			boolean lockedDollar = !isAvailiable && !isUnlocked;

			RegionItem regionItem = new RegionItem();

			// A positive coin price wins: the item becomes a coin offer with flag 4 that keeps the
			// friend and level requirements, and any dollar price in the map is dropped.
			if(coinPrice > 0) {
				regionItem.setRegionId(regionId);
				regionItem.setIconName(iconName);
				regionItem.setTitle(title);
				regionItem.setCoinPrice(coinPrice);
				regionItem.setDollarPrice(0);
				regionItem.setFriendsRequired(friendsCount);
				regionItem.setFlags(4);
				regionItem.setPurchased(isUnlocked);
				regionItem.setLocked(locked);
				regionItem.setLevel(level);
				regionItem.setIndex(index);
			} else if(dollarPrice >=0) {
				regionItem.setRegionId(regionId);
				regionItem.setIconName(iconName);
				regionItem.setTitle(title);
				regionItem.setCoinPrice(0);
				regionItem.setDollarPrice(dollarPrice);
				regionItem.setFriendsRequired(0);
				regionItem.setFlags(2);
				regionItem.setPurchased(isUnlocked);
				regionItem.setLocked(lockedDollar);
				regionItem.setLevel(0);
				regionItem.setIndex(index);

				if (hashMap.containsKey("discount")) {
					regionItem.setDiscount((Integer)hashMap.get("discount"));
				}
			}
			// With a negative dollar price and no coin price, neither branch runs and a RegionItem
			// with only default values is still added.
			this.items.add(regionItem);
		}
	}
}
