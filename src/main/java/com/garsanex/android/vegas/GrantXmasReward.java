/*
 * Menu action that shows HolidayProgressDialog with 600L for the "xmas" event.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.HolidayProgressDialog;

final class GrantXmasReward implements Callback {
    @Override
    public void execute() {
        HolidayProgressDialog.show(600L, "xmas");
    }
}
