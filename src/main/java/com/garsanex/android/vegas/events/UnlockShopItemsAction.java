/*
 * Scans the "itemPacks" list of an action map and asks GameState to show the Halloween building
 * for each pack whose id is "halloween_buildings_set". It returns true even when the list is
 * missing or empty, and other ids are ignored.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.GameState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class UnlockShopItemsAction implements Action {
    @Override
    public final String getActionName() {
        return "unlockShopItems";
    }

    @Override
    public final boolean execute(HashMap hashMap) {
        ArrayList arrayList = (ArrayList) hashMap.get("itemPacks");
        if (arrayList != null && arrayList.size() > 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                HashMap itemPack = (HashMap) it.next();
                // Each pack needs a String id; a pack without one throws NullPointerException on
                // equals.
                if (((String) itemPack.get("id")).equals("halloween_buildings_set")) {
                    GameState.getInstance().showHalloweenBuilding();
                }
            }
        }
        return true;
    }
}
