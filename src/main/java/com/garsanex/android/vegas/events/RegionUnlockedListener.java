/*
 * Observer for "NotifyRegionUnlocked" that ends a RegionDiscountEvent when the unlocked region
 * equals the one the event discounted. The data must be an Integer region id. It acts only when
 * GameState is not using a cached map, reloading the regions before deactivating the event.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.GameState;

final class RegionUnlockedListener extends MessageBox {
    final RegionDiscountEvent event;

    RegionUnlockedListener(RegionDiscountEvent event, String name) {
        super(name);
        this.event = event;
    }

    @Override
    public final void onNotification(Object obj, Object data) {
        if (data != null && ((Integer) data).intValue() == this.event.unlockedRegions && !GameState.getInstance().isUsingCachedMap()) {
            RegionDiscountEvent.resetRegions();
            this.event.deactivate();
        }
    }
}
