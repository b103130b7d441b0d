/*
 * Opens the shop info dialog for the holiday form's award entry when the award info button is
 * tapped.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class AwardInfoClickListener implements View.OnClickListener {
    final HolidayProgressDialog holiday;
    private final String award;

    AwardInfoClickListener(HolidayProgressDialog holidayProgressDialog, String backTitle) {
        holiday = holidayProgressDialog;
        award = backTitle;
    }

    @Override
    public final void onClick(View view) {
        // Passing true hides the build button, so the award can be viewed here but not placed.
        ShopInfoDialog.show(award, true);
    }
}
