/*
 * Observer for pack purchase notifications that hands the payload, a map whose id names the bought
 * pack, to ResourcesDiscountEvent.onDiscountUpdated.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.MessageBox;

final class ResourcesPackTaskCallback extends MessageBox {
	final ResourcesDiscountEvent owner;

	ResourcesPackTaskCallback(ResourcesDiscountEvent resourcesDiscountEvent, String str) {
		super(str);
		this.owner = resourcesDiscountEvent;
	}

	@Override
	public final void onNotification(Object obj, Object obj2) {
        this.owner.onDiscountUpdated(obj2);
    }
}
