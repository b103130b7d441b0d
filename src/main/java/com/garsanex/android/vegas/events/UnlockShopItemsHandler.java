/*
 * Action unlockShopItems that, for each item pack, puts both its building and its resource content
 * packs into expiring unlock for a duration.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.GameState;

import java.util.ArrayList;
import java.util.HashMap;

public final class UnlockShopItemsHandler implements Action {
    @Override
    public final String getActionName() {
        return "unlockShopItems";
    }

    @Override
    public final boolean execute(HashMap hashMap) {
        ArrayList itemPacks = (ArrayList) hashMap.get("itemPacks");
        Integer defaultDuration = (Integer) hashMap.get("duration");
        for (Object pack : itemPacks) {
            HashMap hashMap2 = (HashMap) pack;
            String str = (String) hashMap2.get("id");
            // A pack without its own duration uses the top-level duration.
            Integer num = (Integer) hashMap2.get("duration");
            if (num == null) {
                num = defaultDuration;
            }
            // For id casino this yields buildings_casino here and resources_casino below, both
            // with the same duration.
            String format = String.format("%s%s", new Object[]{"buildings_", str});
            GameState.getInstance().getContentPacks().putPackExpiring(format, num);
            format = String.format("%s%s", new Object[]{"resources_", str});
            GameState.getInstance().getContentPacks().putPackExpiring(format, num);
        }
        return true;
    }
}
