/*
 * Clears the holiday buying flag from the purchase alert's third callback, so a closed alert does
 * not block later purchases.
 */
package com.garsanex.android.vegas.dialogs;

final class BuyDismissCallback implements CancelCallback {
    final HolidayProgressDialog holiday;

    BuyDismissCallback(HolidayProgressDialog holidayProgressDialog) {
        holiday = holidayProgressDialog;
    }

    @Override
    public final void onCancelled() {
        holiday.buying = false;
    }
}
