/*
 * Click handler that moves the shared TimeManager time base forward by 43200, twelve hours counted
 * in seconds, on every press.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.common.TimeManager;

final class Add12HourListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        TimeManager.getInstance().setTimeBaseValue(TimeManager.getInstance().getTimeBaseValue() + 43200D);
    }
}
