/*
 * Handles the holiday build button. If every resource and building requirement is met and
 * GameState.canBuy allows it, the shop is hidden and the award building is placed. Otherwise an
 * alert says the event is not finished.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import org.cocos2d.g.c;

final class BuildButtonClickListener implements View.OnClickListener {
    final HolidayProgressDialog holiday;
    /**
     * Holds the form's award entry, the same value the award info button shows, not one of the
     * event building names.
     */
    private final String buildingName;
    private final int titleResId;
    private final String eventPrefix;

    BuildButtonClickListener(HolidayProgressDialog holidayProgressDialog, String backTitle, int resTitle, String eventName) {
        holiday = holidayProgressDialog;
        buildingName = backTitle;
        titleResId = resTitle;
        eventPrefix = eventName;
    }

    @Override
    public final void onClick(View view) {
        if (holiday.areRequirementsMet()) {
            if (GameState.getInstance().canBuy(buildingName)) {
                SoundManager.playSound(R.raw.mouse_click);
                EventManager.getInstance().postNotification("ActionHideShop", null, null);
                EventManager.getInstance().postNotification("ActionPlaceBuilding", null, buildingName);
            }
        } else {
            String title = c.h().b().getString(titleResId);
            // The message key is the event name plus "EventNotDone", so event "spring" looks up
            // the string resource springEventNotDone.
            String msgStr = String.format("%sEventNotDone", eventPrefix);
            int msgResoureces = c.a.getResources().getIdentifier(msgStr, "string", c.a.getPackageName());

            String msg = c.h().b().getString(msgResoureces);
            String okButtonTitle = c.h().b().getString(R.string.buttonOkText);
            AlertDialog2.showAlert(title, msg, okButtonTitle, null);
        }
        // Runs on both branches, so any tap on the build button closes the holiday dialog and
        // clears its guard.
        holiday.dialog.dismiss();
        holiday.showing = false;
    }
}
