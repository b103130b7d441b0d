/*
 * Handles a tap on a resource row. For a positive shortfall it prices the units from the resources
 * shop and, if the money check passes, asks for confirmation with a three-button alert. The static
 * buying flag is set on entry and cleared on every path, either directly or by one of the alert's
 * callbacks.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.view.View;

import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.vegas.ConfigManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

import java.util.HashMap;

import org.cocos2d.g.c;

final class ResourceBuyClickListener implements View.OnClickListener {
    final HolidayProgressDialog holiday;
    /**
     * Units still missing when the row was built; zero or negative means there is nothing to buy.
     */
    private final int cost;
    private final String resourceName;

    ResourceBuyClickListener(HolidayProgressDialog holidayProgressDialog, int count, String resName) {
        holiday = holidayProgressDialog;
        cost = count;
        resourceName = resName;
    }

    @Override
    public final void onClick(View view) {
        // Ignores taps while an earlier confirmation alert is still pending.
        if (!holiday.buying) {
            holiday.buying = true;
            if (cost > 0) {
                int currentCost = 0;

                for (Object o : ConfigManager.getInstance().getResourcesShop()) {
                    HashMap localHashMap = (HashMap) o;
                    if (((String) localHashMap.get("name")).equals(resourceName)) {
                        // The per-unit price is the money2 string of the first shop entry with
                        // this name, and it stays 0 when no entry matches. Integer.parseInt throws
                        // on non-numeric text.
                        currentCost = Integer.parseInt((String) localHashMap.get("money2"));
                        break;
                    }
                }

                // money2 "5" with 6 missing units gives 30.
                currentCost *= cost;

                if (GameState.getInstance().canSpendPiastres(-currentCost)) {
                    c.h();
                    Activity localAbstractActivity = c.b();
                    String title = localAbstractActivity.getString(R.string.resourcesBuyingTitle);
                    String okBtn = localAbstractActivity.getString(R.string.buttonOkText);
                    String cancelBtn = localAbstractActivity.getString(R.string.buttonCancelText);
                    String msg = localAbstractActivity.getString(R.string.resourcesBuyingText);
                    GameState.getInstance().getResourceStore();
                    String localResouceString = ResourceStore.toKey(resourceName);
                    int localResouceId = c.a.getResources().getIdentifier(localResouceString, "string", "com.garsanex.android.vegas");

                    localResouceString = c.a.getResources().getString(localResouceId);
                    // The message is filled with the localized resource name, the unit count and
                    // the total, in that order.
                    msg = String.format(msg, localResouceString, cost, currentCost);

                    // OK runs CollectProfitCallback to pay and add the units. Cancel and the third
                    // callback only clear buying.
                    AlertDialog2.showThreeButtonAlert(title, msg, okBtn, new CollectProfitCallback(holiday, currentCost, resourceName, cost), cancelBtn,
                            new BuyCancelCallback(holiday), new BuyDismissCallback(holiday));
                } else {
                    GameState.getInstance();
                    GameState.showNotEnoughMoneyDialog(1);
                    holiday.buying = false;
                }
            } else {
                holiday.buying = false;
            }
        }
    }
}
