/*
 * Observer registered under "NotifyMapSwitched" while a RegionDiscountEvent is active. Each
 * notification reruns applyDiscount, which finds the locked region again and may deactivate the
 * event.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.MessageBox;

final class RegionMapSwitchListener extends MessageBox {
    final RegionDiscountEvent event;

    RegionMapSwitchListener(RegionDiscountEvent event, String name) {
        super(name);
        this.event = event;
    }

    @Override
    public final void onNotification(Object obj, Object data) {
        this.event.applyDiscount();
    }
}
