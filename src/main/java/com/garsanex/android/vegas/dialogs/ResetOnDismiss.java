package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

final class ResetOnDismiss implements DialogInterface.OnDismissListener {
    ResetOnDismiss() {
    }

    /**
     * Runs on any dismissal, cancel included, so AddMoneyDialog.showing is always cleared.
     */
    public final void onDismiss(DialogInterface unused) {
        AddMoneyDialog.showing = false;
    }
}
