/*
 * Turns a list of config maps into chip purchase items, one per map, in input order. Each map must
 * hold an Integer "addChips" and "money2" and a String "icon", or the casts and unboxing throw.
 * The title comes from the chipsShopTitle string resource with the amount as its format argument,
 * and getItems returns the built list as it stands.
 */
package com.garsanex.android.vegas.shop.lists;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.purchase.items.ItemListSource;
import com.garsanex.android.vegas.shop.items.ChipPurchaseItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ChipsItemList implements ItemListSource {
	private ArrayList items;

	public ChipsItemList(ArrayList list) {
		this.items = new ArrayList(list.size());
		this.loadItems(list);
	}

	@Override
	public final ArrayList getItems() {
		return this.items;
	}

	private void loadItems(ArrayList list) {
		Iterator iterator = list.iterator();

		while (iterator.hasNext()) {
			HashMap hashMap = (HashMap) iterator.next();

			String iconName = (String) hashMap.get("icon");

			int amount = (Integer) hashMap.get("addChips");

			org.cocos2d.g.c.h();
			String title = org.cocos2d.g.c.b().getString(R.string.chipsShopTitle,amount);

			int dollarPrice = (Integer) hashMap.get("money2");

			// bit 2: priced in dollars
			int flags = 0;
			// A positive dollar price sets bit 2 and zero or less leaves flags at 0; for example
			// money2 = 99 gives flags 2.
			if (dollarPrice > 0) {
				flags |= 2;
			}

			ChipPurchaseItem item = new ChipPurchaseItem();

			item.setChips(amount);
			item.setIconName(iconName);
			item.setTitle(title);
			item.setDollarPrice(dollarPrice);
			item.setFriendsRequired(0);
			item.setFlags(flags);
			item.setPurchased(false);
			item.setLocked(false);

			this.items.add(item);
		}
	}
}
