package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class WarehouseCloseClickListener implements View.OnClickListener {
    final WarehouseDialog owner;

    WarehouseCloseClickListener(WarehouseDialog warehouseDialog) {
        super();
        this.owner = warehouseDialog;
    }

    public final void onClick(View v) {
        // Uses cancel rather than dismiss so WarehouseCancelRunnable also plays the close sound.
        this.owner.dialog.cancel();
    }
}
