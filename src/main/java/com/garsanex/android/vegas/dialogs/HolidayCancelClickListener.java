/*
 * Closes the holiday dialog from its cancel button with a click sound and clears the static
 * showing flag, so HolidayProgressDialog.show can open it again.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class HolidayCancelClickListener implements View.OnClickListener {
    final HolidayProgressDialog holiday;

    HolidayCancelClickListener(HolidayProgressDialog holidayProgressDialog) {
        holiday = holidayProgressDialog;
    }

    @Override
    public final void onClick(View view) {
        SoundManager.playSound(R.raw.mouse_click);
        holiday.dialog.dismiss();
        holiday.showing = false;
    }
}
