package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class CloseClickListener4 implements View.OnClickListener {
    final WarehouseDialog owner;

    CloseClickListener4(WarehouseDialog warehouseDialog) {
        super();
        this.owner = warehouseDialog;
    }

    public final void onClick(View v) {
        // Uses cancel rather than dismiss so CancelRunnable2 also plays the close sound.
        this.owner.dialog.cancel();
    }
}
