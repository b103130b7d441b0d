package com.garsanex.android.vegas;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Adds a fake payment for every product in the piastre, dollar and super-sale lists, in that
 * order.
 */
final class CacheCleaner
		implements Callback {
	@Override
	public void execute() {
		clearEntries(PurchaseInfo.getInstance().getPiastres());
		clearEntries(PurchaseInfo.getInstance().getDollars());
		clearEntries(PurchaseInfo.getInstance().getSuperSale());
	}

	private static void clearEntries(final ArrayList entries) {
		for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
			// Each element must be a String or the cast throws; an empty list adds nothing.
			final String product = (String) iterator.next();
			GameState.getInstance().addFakePayment(product);
		}
	}
}
