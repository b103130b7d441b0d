/*
 * Radio-button handler that sets the TimeManager speed multiplier to 20 and stores R.id.x20, so
 * the next opened time dialog checks this button.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.R;

final class Multiplier20Listener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        TimeManager.getInstance().setTimeSpeedMult(20.0F);
        TimeCheatDialog.selectedMultiplierId = R.id.x20;
    }
}
