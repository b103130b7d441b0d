/*
 * Builds the building shop list from building names. Each name is looked up in BuildingCatalog and
 * filtered by content pack. A kept name becomes an item with a title, a discounted coin price, a
 * dollar price, flags, a lock state and extras. The constructor sorts the list once with
 * ShopItemComparator after loading, so getItems returns items ordered by quantity and then price.
 */
package com.garsanex.android.vegas.shop.lists;

import android.content.res.Resources;

import com.garsanex.android.vegas.BuildingCatalog;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.purchase.items.ItemListSource;
import com.garsanex.android.vegas.shop.items.ResourceInfoItem;
import com.garsanex.android.vegas.shop.items.TextActionItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class ShopItemListBuilder implements ItemListSource {

	private ArrayList items;

	public ShopItemListBuilder(ArrayList list) {
		this.items = new ArrayList(list.size());
		this.loadItems(list);

		// Sorting must follow loadItems because items are added in input order.
		Collections.sort(this.items, new ShopItemComparator(this, (byte) 0));
	}

	@Override
	public final ArrayList getItems() {
		return this.items;
	}

	private void loadItems(ArrayList list) {
		Iterator iterator;
		iterator = list.iterator();

		while (iterator.hasNext()) {
			String string = (String) iterator.next();

			// The catalog entry must exist and hold an Integer "size", or the calls below throw.
			HashMap hashMap = BuildingCatalog.getInstance().getBuildingInfo(string);

			String iconName = (String) hashMap.get("icon");

			String pack;
			if (hashMap.containsKey("pack")) {
				pack = (String) hashMap.get("pack");
			} else {
				pack = "";
			}

			// Names with no pack or an empty pack are always listed; pack buildings are listed
			// only when the player owns the pack, and any other name is skipped.
			if (pack == null || pack.equals("") || GameState.getInstance().getContentPacks().hasPack(pack)) {

				org.cocos2d.g.c.h();
				Resources resources = org.cocos2d.g.c.b().getResources();
				int identifier = resources.getIdentifier(string, "string", org.cocos2d.g.c.a.getPackageName());
				String title;
				// getIdentifier returns 0 when no string resource has this name, so the title
				// falls back to an empty string.
				if (identifier == 0) {
					title = "";
				} else {
					title = resources.getString(identifier);
				}
				int coinPrice = 0;
				if (hashMap.get("money1") != null) {
					coinPrice = (Integer) hashMap.get("money1");
				}

				int dollarPrice = 0;
				if (hashMap.get("money2") != null) {
					dollarPrice = (Integer) hashMap.get("money2");
				}

				// Buildings without "resources" get an empty map as extras.
				HashMap resources2 = new HashMap();
				if (hashMap.containsKey("resources")) {
					resources2 = (HashMap) hashMap.get("resources");
				}

				boolean isNew = false;
				if (hashMap.containsKey("new")) {
					isNew = (Boolean) hashMap.get("new");
				}

				// bit 1: priced in coins, bit 2: priced in dollars
				int flags = 0;
				if (coinPrice > 0) {
					flags |= 1;
				}

				if (dollarPrice > 0) {
					flags |= 2;
				}

				// buildings of a pack that need resources get a bit per holiday pack
				if (hashMap.containsKey("resources") && hashMap.containsKey("pack")) {
					// For example, a xmas-set building priced at 200 coins that has resources gets
					// flags 1 | 0x20 = 0x21.
					if (hashMap.get("pack").equals("buildings_thanksgiving_day_set")) {
						flags |= 0x10;
					} else if (hashMap.get("pack").equals("buildings_xmas_set")) {
						flags |= 0x20;
					} else if (hashMap.get("pack").equals("buildings_patricks_day_set")) {
						flags |= 0x80;
					} else if (hashMap.get("pack").equals("buildings_valentine_day_set")) {
						flags |= 0x40;
					} else {
						flags |= 8;
					}
				}


				// The lock state follows GameState's unlock record for this building name.
				boolean locked = !(GameState.getInstance().isUnlocked(string));

				int size = (Integer) hashMap.get("size");

				int level = 0;
				if (hashMap.get("level") != null) {
					level = (Integer) hashMap.get("level");
				}

				int discount;
				// Buildings with no pack keep this plain TextActionItem.
				TextActionItem item = new TextActionItem();
				// Only holiday packs that have "resources" get a ResourceInfoItem. The halloween set
				// is included here but gets bit 8 in the flags above, not a holiday bit.
				if (pack != null && !pack.equals("")) {
					if (pack.equals("buildings_thanksgiving_day_set") || pack.equals("halloween_buildings_set") ||
							pack.equals("buildings_patricks_day_set") || pack.equals("buildings_valentine_day_set") ||
							pack.equals("buildings_xmas_set")) {
						if (hashMap.containsKey("resources")) {
							item = new ResourceInfoItem();
						} else {
							item = new TextActionItem();
						}
					} else {
						item = new TextActionItem();
					}
				}

				// The stored coin price is the catalog price times the discount factor GameState
				// gives for this name, rounded; for example, 200 coins with a factor of 0.75 give
				// 150.
				discount = Math.round((coinPrice * GameState.getInstance().getDiscounts().getDiscount(string)));

				item.setShopItemName(string);
				item.setIconName(iconName);
				item.setTitle(title);
				// The discounted value is the one the comparator later sorts by.
				item.setCoinPrice(discount);
				item.setDollarPrice(dollarPrice);
				item.setFriendsRequired(0);
				item.setFlags(flags);
				item.setPurchased(false);
				item.setLocked(locked);
				item.setSize(size);
				item.setLevel(level);
				item.setNew(isNew);
				item.setExtras(resources2);
				item.setPack(pack);

				// The catalog's "discount" value is stored on its own and does not change the coin
				// price computed above.
				if (hashMap.containsKey("discount")) {
					item.setDiscount((Integer) hashMap.get("discount"));
				}

				this.items.add(item);
			}
		}
	}
}
