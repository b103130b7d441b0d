/*
 * Dismiss hook that calls shutdownNow on the owner's ticker executor, so no new ticks start after
 * the sale dialog closes by any path.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

final class RegionSaleDismissListener implements DialogInterface.OnDismissListener {
    final RegionSaleDialog owner;
    @Override
    public final void onDismiss(DialogInterface dialog) {
        owner.ticker.shutdownNow();
    }

    RegionSaleDismissListener(RegionSaleDialog owner) {
        this.owner = owner;
    }
}
