/*
 * Handles the pub button of the St. Patrick's Day dialog. It plays the click, closes the window
 * and clears its showing flag, then opens the resources info screen for the pub building.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class PubBuyListener implements View.OnClickListener {
    final PatricksDayDialog dialog;

    PubBuyListener(PatricksDayDialog patricksDayDialog) {
        dialog = patricksDayDialog;
    }

    public final void onClick(View v) {
        SoundManager.playSound(R.raw.mouse_click);
        dialog.dialog.dismiss();
        PatricksDayDialog.showing = false;
        ResourcesInfoDialog.show("building_pd_pub");
    }
}
