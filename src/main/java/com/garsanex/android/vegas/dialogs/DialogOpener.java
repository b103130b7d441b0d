/*
 * Task that builds a new WarehouseDialog and stores it as the shared static instance.
 */
package com.garsanex.android.vegas.dialogs;

final class DialogOpener implements Runnable {
    public final void run() {
        WarehouseDialog.instance = new WarehouseDialog((byte) 0);
    }
}
