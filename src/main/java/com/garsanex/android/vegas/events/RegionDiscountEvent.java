/*
 * Timed sale that discounts the next region the player can unlock. applyDiscount takes the first
 * locked region from RegionMap, picks the matching entry among regions that have a money2 price,
 * and lowers that price by the "sale" percentage while keeping origPrice; it runs on start and
 * after each map switch. The event deactivates itself when no discount applies, and
 * RegionUnlockedListener ends it once that region is unlocked. States 1 and 2 unregister both
 * listeners and reload the regions.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.common.EventManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.RegionMap;
import com.garsanex.android.vegas.dialogs.RegionSaleDialog;

import java.util.ArrayList;
import java.util.HashMap;

public final class RegionDiscountEvent extends EventBase implements EventBehaviour {
    private MessageBox regionUnlockedListener;
    private MessageBox mapSwitchListener;
    /**
     * Holds the findFirstLocked result from the last applyDiscount; RegionUnlockedListener
     * compares each unlocked region's id with it.
     */
    int unlockedRegions;
    private String title;

    /**
     * Reads the "sale" percentage, and without params the discount is 50. A params map lacking
     * "sale" unboxes null and throws.
     */
    private int getDiscount() {
        int intValue = 50;
        if (this.params != null) {
            intValue = ((Integer) this.params.get("sale")).intValue();
        }
        return intValue;
    }

    final void applyDiscount() {
        double percentScale = 100.0d;
        RegionMap regions = GameState.getInstance().getRegions();
        this.unlockedRegions = regions.findFirstLocked();
        int discount = getDiscount();
        // Ends the event when findFirstLocked returns 0 or the discount lies outside 1..99.
        if (this.unlockedRegions == 0 || discount <= 0 || discount >= 100) {
            deactivate();
            return;
        }
        // The region number is offset by 33 to index the regions that carry a money2 price; e.g. a
        // first locked region 35 selects index 2, the third such entry. An index out of range
        // applies nothing and leaves the event active.
        int i = this.unlockedRegions - 33;
        ArrayList regionList = regions.getRegionList();
        ArrayList<HashMap> arrayList = new ArrayList<HashMap>();
        for (Object obj : regionList) {
            if (((HashMap) obj).get("money2") != null) {
                arrayList.add((HashMap) obj);
            }
        }
        if (i >= 0 && i < arrayList.size()) {
            HashMap hashMap = (HashMap) arrayList.get(i);
            if (hashMap != null) {
                // Example: money2 400 at sale 25 becomes round(400 * 0.75) = 300, with origPrice
                // 400.
                int intValue = ((Integer) hashMap.get("money2")).intValue();
                hashMap.put("origPrice", intValue);
                double fraction = ((double) discount) / percentScale;
                hashMap.put("money2", (int) Math.round(((float) intValue) * (1.0d - fraction)));
                hashMap.put("discount", discount);
            }
        }
    }

    /**
     * Resets by calling RegionMap.reloadRegions instead of reading origPrice back.
     */
    static void resetRegions() {
        GameState.getInstance().getRegions().reloadRegions();
    }

    public RegionDiscountEvent(int eventId, HashMap params) {
        super(eventId, params);
    }

    @Override // com.garsanex.android.vegas.events.EventBehaviour
    public final void onStateChanged(int state) {
        if (state == 0) {
            this.regionUnlockedListener = new RegionUnlockedListener(this, "NotifyRegionUnlocked");
            this.mapSwitchListener = new RegionMapSwitchListener(this, "NotifyMapSwitched");
            EventManager.getInstance().addObserver(this.regionUnlockedListener);
            EventManager.getInstance().addObserver(this.mapSwitchListener);
            applyDiscount();
        } else if (state == 1 || state == 2) {
            EventManager.getInstance().removeObserver(this.mapSwitchListener);
            EventManager.getInstance().removeObserver(this.regionUnlockedListener);
            resetRegions();
        }
    }

    @Override // com.garsanex.android.vegas.events.EventBehaviour
    public final String getImageName() {
        return "events/event_region_discount.png";
    }

    @Override // com.garsanex.android.vegas.events.EventBehaviour
    public final void onAction() {
        // Seconds left until the stored end time, narrowed to int and widened back to long for the
        // dialog.
        int timeEnd = (int) (this.manager.getEventById(this.eventId).getTimeEnd() - (System.currentTimeMillis() / 1000));
        int discount = getDiscount();
        long secondsLeft = (long) timeEnd;
        if (this.params != null) {
            // The title is refreshed from params on each call; without params the previous title,
            // at first null, is kept.
            this.title = (String) this.params.get("title");
        }
        RegionSaleDialog.show(discount, secondsLeft, this.title);
    }
}
