/*
 * Clears the holiday buying flag when the resource purchase alert is cancelled, so another
 * resource row can be tapped.
 */
package com.garsanex.android.vegas.dialogs;

final class BuyCancelCallback implements CancelCallback {
    final HolidayProgressDialog holiday;

    BuyCancelCallback(HolidayProgressDialog holidayProgressDialog) {
        holiday = holidayProgressDialog;
    }

    @Override
    public final void onCancelled() {
        holiday.buying = false;
    }
}
