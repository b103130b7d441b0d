/*
 * Builds prize items from ConfigManager's resources-shop list; the constructor's list only sets
 * the initial capacity. Entries that name a pack the player does not own are skipped. Each
 * remaining entry gets its string prices and count parsed, price flags set, a title from the
 * string resource named after the entry, and the icon from the resource config of the same name.
 */
package com.garsanex.android.vegas.shop.lists;

import android.content.res.Resources;

import com.garsanex.android.vegas.ConfigManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.purchase.items.ItemListSource;
import com.garsanex.android.vegas.shop.items.PrizeItem;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventItemList implements ItemListSource {

	private ArrayList items;

	public EventItemList(ArrayList list) {
		this.items = new ArrayList(list.size());

		this.loadEvents();
	}

	@Override
	public final ArrayList getItems() {
		return this.items;
	}

	private void loadEvents() {
		ArrayList<HashMap> resources = ConfigManager.getInstance().getResourcesShop();
		HashMap<String,HashMap> resourceConfigs = ConfigManager.getInstance().getResources();

		for (HashMap hashMap : resources) {
			String pack = (String) hashMap.get("pack");
			// An entry with no pack is always listed; one with a pack is listed only if the
			// player's content packs include it.
			if (pack != null && !GameState.getInstance().getContentPacks().hasPack(pack)) {
				continue;
			}

			PrizeItem item = new PrizeItem();
			GameState.getInstance().getResourceStore();
			String string = (String)hashMap.get("name");
			((HashMap)ConfigManager.getInstance().getResources().get(string)).get("event");

			int coinPrice = 0;
            // Prices are stored as strings and parsed with Integer.parseInt, so a non-numeric
            // value throws NumberFormatException; a missing money key defaults to 0.
            if(hashMap.containsKey("money1")){
			    coinPrice = Integer.parseInt((String) hashMap.get("money1"));
            }

			int dollarPrice = 0;
            if(hashMap.containsKey("money2")){
			    dollarPrice = Integer.parseInt((String) hashMap.get("money2"));
            }

			// bit 1: priced in coins, bit 2: priced in dollars
			int flags = 0;
			// For example, money1 "50" with money2 "0" gives flags 1, and two positive prices give
			// 3.
			if (coinPrice > 0) {
				flags |= 1;
			}

			if (dollarPrice > 0) {
				flags |= 2;
			}

			// Count has no default: a missing key passes null to parseInt, which throws
			// NumberFormatException.
			int count = Integer.parseInt((String) hashMap.get("count"));

			String key = (String) hashMap.get("name");
			Resources appResources = org.cocos2d.g.c.a.getResources();
			// getIdentifier looks up a string resource whose name equals the entry name and
			// returns 0 when none exists.
			int identifier = appResources.getIdentifier(key, "string", org.cocos2d.g.c.a.getPackageName());
			org.cocos2d.g.c.h();
			String title = org.cocos2d.g.c.b().getString(identifier);

			item.setFlags(flags);
			item.setCoinPrice(coinPrice);
			item.setDollarPrice(dollarPrice);
			item.setPrizeName((String) hashMap.get("name"));
			item.setTitle(title);
			item.markDone();
			item.setQuantity(count);
			// The icon comes from the resources config keyed by the prize name; without such a
			// config the lookup gives null and this line throws NullPointerException.
			item.setIconName(((HashMap<String, String>) resourceConfigs.get(item.getPrizeName())).get("icon"));

			this.items.add(item);
		}
	}
}
