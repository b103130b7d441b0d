/*
 * Resets HolidayProgressDialog.showing and buying after the dialog is dismissed, so neither a new
 * dialog nor a new resource purchase stays blocked.
 */
package com.garsanex.android.vegas.dialogs;

final class HolidayDismissTask implements Runnable{
    final HolidayDismissListener listener;

    HolidayDismissTask(HolidayDismissListener holidayDismissListener) {
        listener = holidayDismissListener;
    }

    @Override
    public final void run() {
        HolidayProgressDialog.showing = false;
        HolidayProgressDialog.buying = false;
    }
}
