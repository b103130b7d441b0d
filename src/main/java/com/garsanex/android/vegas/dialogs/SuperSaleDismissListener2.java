package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

/**
 * Stops the countdown so that no ticks run after the dialog closes.
 */
final class SuperSaleDismissListener2 implements DialogInterface.OnDismissListener {
    final SuperSaleDialog2 owner;
    @Override
    public final void onDismiss(DialogInterface dialog) {
        owner.ticker.shutdownNow();
    }

    SuperSaleDismissListener2(SuperSaleDialog2 owner) {
        this.owner = owner;
    }
}
