/*
 * When run, builds and shows a PdInfoDialog.
 */
package com.garsanex.android.vegas.dialogs;

final class ShowPdInfoTask implements Runnable {
    @Override
    public final void run() {
        new PdInfoDialog((byte) 0);
    }
}
