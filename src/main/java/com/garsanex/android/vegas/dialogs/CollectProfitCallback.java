/*
 * Completes a confirmed resource purchase: it charges the total price, adds the bought units,
 * redraws the holiday resource rows and clears the buying flag.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class CollectProfitCallback implements CancelCallback{
    final HolidayProgressDialog holiday;
    /**
     * Total price for all units: for example, 6 units at 5 each gives 30, charged as
     * addPiastres(-30).
     */
    private final int cost;
    private final String resourceName;
    /**
     * Number of units added to the store, which is the shortfall that ResourceBuyClickListener
     * computed for the row.
     */
    private final int count;

    CollectProfitCallback(HolidayProgressDialog holidayProgressDialog, int cost1, String resName, int cost2) {
        holiday = holidayProgressDialog;
        cost = cost1;
        resourceName = resName;
        count = cost2;
    }

    @Override
    public final void onCancelled() {
        SoundManager.playSound(R.raw.click_to_collect_profit);
        GameState.getInstance().addPiastres(-cost);
        GameState.getInstance().getResourceStore().add(resourceName, count);
        holiday.populateResources();
        holiday.buying = false;
    }
}
