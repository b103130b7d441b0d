/*
 * Runnable posted by GiftsDialog.open that builds and shows the gifts dialog for the stored key.
 */
package com.garsanex.android.vegas.dialogs;

final class GiftsDialogTask implements Runnable {
    private final String key;

    GiftsDialogTask(final String key) {
        this.key = key;
    }

    public final void run() {
        new GiftsDialog(key, (byte) 0);
    }
}
