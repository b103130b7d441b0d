/*
 * Close-button handler for the region sale dialog: plays the click sound, then dismisses the
 * dialog, which fires RegionSaleDismissListener and stops the ticker.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.R;

final class RegionSaleCloseClickListener implements View.OnClickListener {
    final RegionSaleDialog owner;
    @Override
    public final void onClick(View v) {
        SoundManager.playSound(R.raw.mouse_click);
        owner.dialog.dismiss();
    }

    RegionSaleCloseClickListener(RegionSaleDialog owner) {
        this.owner = owner;
    }
}
