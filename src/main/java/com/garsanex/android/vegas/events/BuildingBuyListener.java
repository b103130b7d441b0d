/*
 * Listens for building purchase notifications while a DiscountBuildingsEvent runs and counts
 * purchases against the event's "buildings" entries. A purchase of a listed building whose entry
 * carries a maxcount lowers that count. When the count would reach zero, the building's catalog
 * price is restored and its entry is removed, and the event is deactivated once no entries remain.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.Building;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

final class BuildingBuyListener extends MessageBox {
    final DiscountBuildingsEvent event;

    BuildingBuyListener(DiscountBuildingsEvent event, String name) {
        super(name);
        this.event = event;
    }

    @Override
    public final void onNotification(Object obj, Object data) {
        // The notification data is cast to Building; null data is ignored.
        Building building = (Building) data;
        if (building != null) {
            ArrayList arrayList;
            try {
                // A "buildings" value that is not an ArrayList makes the cast throw, and the
                // purchase is ignored.
                arrayList = (ArrayList) this.event.params.get("buildings");
            } catch (Exception e) {
                return;
            }
            Iterator it = arrayList.iterator();
            HashMap hashMap;
            // hashMap stays set only when the last discounted copy of a limited entry was bought
            while (true) {
                if (it.hasNext()) {
                    hashMap = (HashMap) it.next();
                    String str = (String) hashMap.get("building");
                    // Only the first entry whose name matches the purchased item counts, because
                    // every path after a match leaves the loop.
                    if (!str.equals(building.getItemName())) {
                        continue;
                    }
                    if (hashMap.containsKey("maxcount")) {
                        // Example: maxcount 3 becomes 2 and is stored back, with nothing removed.
                        // At maxcount 1 the result is 0, so the price is restored and the entry is
                        // kept in hashMap for removal.
                        int i = ((Integer) hashMap.get("maxcount")).intValue() - 1;
                        if (i > 0) {
                            hashMap.put("maxcount", i);
                            hashMap = null;
                            break;
                        }
                        DiscountBuildingsEvent.restorePrice(str);
                        break;
                    }
                }
                // Reached when no entry matches or the matching entry has no maxcount; nothing is
                // removed in either case.
                hashMap = null;
                break;
            }
            if (hashMap != null) {
                arrayList.remove(hashMap);
                if (arrayList.size() == 0) {
                    this.event.deactivate();
                }
            }
        }
    }
}
