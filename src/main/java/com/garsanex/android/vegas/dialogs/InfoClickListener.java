/*
 * Handles the info button. It opens the treasure's shop info with the flag true and leaves the St.
 * Patrick's Day window open.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class InfoClickListener implements View.OnClickListener {
    final PatricksDayDialog dialog;

    InfoClickListener(PatricksDayDialog patricksDayDialog) {
        dialog = patricksDayDialog;
    }

    public final void onClick(View v) {
        ShopInfoDialog.show("building_pd_treasure", true);
    }
}
