/*
 * Click handler that moves the shared TimeManager time base forward by 86400, twenty-four hours
 * counted in seconds, on every press.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.common.TimeManager;

final class Add24HourListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        TimeManager.getInstance().setTimeBaseValue(TimeManager.getInstance().getTimeBaseValue() + 86400D);
    }
}
