/*
 * Click handler that moves the shared TimeManager time base forward by 600, ten minutes counted in
 * seconds, on every press.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.common.TimeManager;

final class Add10MinListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        TimeManager.getInstance().setTimeBaseValue(TimeManager.getInstance().getTimeBaseValue() + 600d);
    }
}
