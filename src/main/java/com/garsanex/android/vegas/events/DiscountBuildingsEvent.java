/*
 * Timed sale that lowers catalog prices of the buildings listed in its "buildings" parameter and
 * puts them back when it ends. State 0 registers a purchase listener and a map-switch listener and
 * applies the discounts. States 1 and 2 restore each listed building's price and unregister both
 * listeners. The original price is kept in the catalog entry under "origPrice" so restorePrice can
 * undo the change, and BuildingBuyListener uses restorePrice and deactivate to end the sale for
 * one building or entirely.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.common.EventManager;
import com.garsanex.android.vegas.BuildingCatalog;
import com.garsanex.android.vegas.dialogs.SuperSaleWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class DiscountBuildingsEvent extends EventBase implements EventBehaviour {
    /**
     * Both listeners are created on state 0 and removed on states 1 and 2. The same instances are
     * kept so removeObserver receives the objects that were added.
     */
    private MessageBox buildingBuyListener;
    private MessageBox mapSwitchListener;

    /**
     * Rewrites each listed building's catalog entry in place, lowering money1 if it is set and
     * non-zero, otherwise money2, and marking the entry with origPrice and discount.
     * DiscountMapSwitchListener calls it again after each map switch.
     */
    final void applyDiscounts() {
        ArrayList arrayList;
        try {
            arrayList = (ArrayList) this.params.get("buildings");
        } catch (Exception e) {
            return;
        }
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            HashMap hashMap = (HashMap) it.next();
            String str = (String) hashMap.get("building");
            HashMap buildingInfo = BuildingCatalog.getInstance().getBuildingInfo(str);
            if (buildingInfo != null) {
                Object obj = hashMap.get("discount");
                // The discount may be a numeric string or an Integer. Any other value counts as 0,
                // which still records origPrice and discount but leaves the price as it was.
                int intValue = obj instanceof String ? Integer.parseInt((String) obj) : obj instanceof Integer ? ((Integer) obj).intValue() : 0;
                // Discounts over 100 leave the building untouched.
                if (intValue <= 100) {
                    Integer money1 = (Integer) buildingInfo.get("money1");
                    Integer money2 = (Integer) buildingInfo.get("money2");
                    // money1 takes priority, and money2 is used only when money1 is missing or
                    // zero. A building with neither price keeps its entry without a discount mark.
                    if (money1 == null || money1.intValue() == 0) {
                        if (money2 == null) {
                            continue;
                        } else {
                            double fraction = ((double) intValue) / 100.0d;
                            buildingInfo.put("origPrice", money2);
                            buildingInfo.put("money2", (int) Math.round(money2.floatValue() * (1.0d - fraction)));
                        }
                    } else {
                        // Example: money1 250 at discount 30 becomes round(250 * 0.7) = 175, with
                        // origPrice 250.
                        double fraction = ((double) intValue) / 100.0d;
                        buildingInfo.put("origPrice", money1);
                        buildingInfo.put("money1", (int) Math.round(money1.floatValue() * (1.0d - fraction)));
                    }
                    buildingInfo.put("discount", intValue);
                }
            }
        }
    }

    /**
     * Undoes applyDiscounts for one building. origPrice goes back to money1 if money1 is set and
     * non-zero, otherwise to money2, and both marker keys are removed. An entry without origPrice
     * is left as it is, so a second call does nothing.
     */
    static void restorePrice(String building) {
        HashMap buildingInfo = BuildingCatalog.getInstance().getBuildingInfo(building);
        if (buildingInfo != null) {
            Integer origPrice = (Integer) buildingInfo.get("origPrice");
            if (origPrice != null) {
                Integer money1 = (Integer) buildingInfo.get("money1");
                // Repeats the money1-before-money2 choice made in applyDiscounts.
                if (money1 == null || money1.intValue() == 0) {
                    buildingInfo.put("money2", origPrice);
                } else {
                    buildingInfo.put("money1", origPrice);
                }
                buildingInfo.remove("origPrice");
                buildingInfo.remove("discount");
            }
        }
    }

    public DiscountBuildingsEvent(int eventId, HashMap params) {
        super(eventId, params);
    }

    @Override // com.garsanex.android.vegas.events.EventBehaviour
    public final void onStateChanged(int state) {
        // State 0 starts the sale: the observers are registered with EventManager and the current
        // prices are discounted.
        if (state == 0) {
            this.buildingBuyListener = new BuildingBuyListener(this, "ActionBuildingBuy");
            this.mapSwitchListener = new DiscountMapSwitchListener(this, "NotifyMapSwitched");
            EventManager.getInstance().addObserver(this.buildingBuyListener);
            EventManager.getInstance().addObserver(this.mapSwitchListener);
            applyDiscounts();
        } else if (state == 1 || state == 2) {
            // an unreadable building list only skips restoring the prices
            restorePrices:
            {
                ArrayList arrayList;
                try {
                    arrayList = (ArrayList) this.params.get("buildings");
                } catch (Exception e) {
                    break restorePrices;
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    restorePrice((String) ((HashMap) it.next()).get("building"));
                }
            }
            // The observers are removed whether or not the prices could be restored.
            EventManager.getInstance().removeObserver(this.buildingBuyListener);
            EventManager.getInstance().removeObserver(this.mapSwitchListener);
        }
    }

    @Override // com.garsanex.android.vegas.events.EventBehaviour
    public final String getImageName() {
        return "events/event_salebuildings.png";
    }

    @Override // com.garsanex.android.vegas.events.EventBehaviour
    public final void onAction() {
        String title = (String) this.params.get("title");
        String text = (String) this.params.get("text");
        ArrayList arrayList;
        try {
            arrayList = (ArrayList) this.params.get("buildings");
        } catch (Exception e) {
            return;
        }
        // Seconds left: the stored end time minus the current time in whole seconds; e.g. timeEnd
        // 1000 with a clock of 400 gives 600.
        int timeLeft = (int) (this.manager.getEventById(this.eventId).getTimeEnd() - (System.currentTimeMillis() / 1000));
        // A click on the window's details control asks the user to confirm ignoring the event.
        SuperSaleWindow.show(title, text, new DiscountDetailsClickListener(this), arrayList, timeLeft);
    }
}
