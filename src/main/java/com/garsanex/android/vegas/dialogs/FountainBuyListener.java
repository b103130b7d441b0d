/*
 * Handles the fountain button of the St. Patrick's Day dialog. It plays the click, closes the
 * window, clears its showing flag, then opens the shop info for the fountain building.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class FountainBuyListener implements View.OnClickListener {
    final PatricksDayDialog dialog;

    FountainBuyListener(PatricksDayDialog patricksDayDialog) {
        dialog = patricksDayDialog;
    }

    public final void onClick(View v) {
        SoundManager.playSound(R.raw.mouse_click);
        dialog.dialog.dismiss();
        PatricksDayDialog.showing = false;
        ShopInfoDialog.show("building_pd_decor_fountain");

    }
}
