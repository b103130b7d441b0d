/*
 * Observer registered under "NotifyMapSwitched" while a DiscountBuildingsEvent is active. Each
 * notification reapplies the event's discounts to the building catalog and ignores the
 * notification data.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.MessageBox;

final class DiscountMapSwitchListener extends MessageBox {
    final DiscountBuildingsEvent event;

    DiscountMapSwitchListener(DiscountBuildingsEvent event, String name) {
        super(name);
        this.event = event;
    }

    @Override
    public final void onNotification(Object obj, Object data) {
        this.event.applyDiscounts();
    }
}
