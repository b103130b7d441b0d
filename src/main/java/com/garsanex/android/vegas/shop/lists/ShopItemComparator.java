/*
 * Orders shop items for ShopItemListBuilder's sort, first by quantity and then by price. When
 * quantities are equal, the items compare by coin price if the first item has one, and otherwise
 * by dollar price.
 */
package com.garsanex.android.vegas.shop.lists;

import com.garsanex.android.vegas.purchase.items.ShopItem;

import java.util.Comparator;

final class ShopItemComparator implements Comparator {

	final ShopItemListBuilder owner;

	@Override
	public final int compare(Object o1, Object o2) {
		ShopItem entry1 = (ShopItem) o1;
		ShopItem entry2 = (ShopItem) o2;

		// Lower quantity sorts first; quantities 1 and 5 return -1.
		if (entry1.getQuantity() < entry2.getQuantity()) {
			return -1;
		} else if (entry1.getQuantity() > entry2.getQuantity()) {
			return 1;
		} else if(entry1.getQuantity() == entry2.getQuantity()) {

			// A pair mixing coin and dollar prices puts the coin-priced item first without comparing the amounts.
			if((entry1.getCoinPrice()>0 && entry2.getDollarPrice()>0) || (entry1.getDollarPrice()>0 && entry2.getCoinPrice()>0)){
				if ((entry1.getCoinPrice()>0) != (entry2.getCoinPrice()>0)) {
					return entry1.getCoinPrice()>0 ? -1 : 1;
				}
			}
			else if(entry1.getCoinPrice()>0){
				// This branch runs when the first item has a coin price and the second has no
				// dollar price, so a cheaper coin price comes first; 100 sorts before 250.
				if (entry1.getCoinPrice() < entry2.getCoinPrice()) {
					return -1;
				} else if (entry1.getCoinPrice() > entry2.getCoinPrice()) {
					return 1;
				}
			}else if(entry1.getDollarPrice()>0){
				if (entry1.getDollarPrice() < entry2.getDollarPrice()) {
					return -1;
				} else if (entry1.getDollarPrice() > entry2.getDollarPrice()) {
					return 1;
				}
			}
		}

		// Equal quantities with equal or unrelated prices return 0, and because Collections.sort
		// is stable these items keep their input order.
		return 0;
	}

	private ShopItemComparator(ShopItemListBuilder owner) {
		this.owner = owner;
	}

	ShopItemComparator(ShopItemListBuilder owner, byte marker) {
		this(owner);
	}
}
