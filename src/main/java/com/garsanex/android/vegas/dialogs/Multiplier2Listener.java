/*
 * Radio-button handler that sets the TimeManager speed multiplier to 2 and stores R.id.x2, so the
 * next opened time dialog checks this button.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.R;

final class Multiplier2Listener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        TimeManager.getInstance().setTimeSpeedMult(2.0F);
        TimeCheatDialog.selectedMultiplierId = R.id.x2;
    }
}
