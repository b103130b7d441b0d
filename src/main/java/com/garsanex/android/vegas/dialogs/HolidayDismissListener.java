/*
 * On any dismissal of the holiday dialog, passes a HolidayDismissTask to c.h().e().a; that task's
 * run resets both static holiday flags.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class HolidayDismissListener implements DialogInterface.OnDismissListener {
    final HolidayProgressDialog holiday;

    HolidayDismissListener(HolidayProgressDialog holidayProgressDialog) {
        holiday = holidayProgressDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        c.h().e().a(new HolidayDismissTask(this));
    }
}
