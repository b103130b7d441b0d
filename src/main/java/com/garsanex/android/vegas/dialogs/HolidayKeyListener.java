/*
 * Swallows the search key inside the holiday dialog by returning true for it. Every other key
 * returns false and gets the dialog's normal handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class HolidayKeyListener implements DialogInterface.OnKeyListener {
    final HolidayProgressDialog holiday;

    HolidayKeyListener(HolidayProgressDialog holidayProgressDialog) {
        holiday = holidayProgressDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return (keyCode == KeyEvent.KEYCODE_SEARCH);
    }
}
