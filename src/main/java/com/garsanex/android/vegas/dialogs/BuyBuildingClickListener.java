/*
 * Handles a tap on one event building's buy button. If that building has never been built, it
 * opens the resources info dialog for it and closes the holiday dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.AchievementManager;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class BuyBuildingClickListener implements View.OnClickListener {
    final HolidayProgressDialog holiday;
    private final String buildingName;

    BuyBuildingClickListener(HolidayProgressDialog holidayProgressDialog, String buildingName1) {
        holiday = holidayProgressDialog;
        buildingName = buildingName1;
    }

    @Override
    public final void onClick(View view) {
        // A count_total_<name> counter of zero means never built. Built rows skip straight to
        // clearing the showing flag.
        if (AchievementManager.getInstance().getCounter(String.format("count_total_%s", buildingName)) == 0) {
            SoundManager.playSound(R.raw.mouse_click);
            ResourcesInfoDialog.show(this.buildingName);
            holiday.dialog.dismiss();
        }
        holiday.showing = false;
    }
}
