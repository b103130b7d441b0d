/*
 * Runnable with an empty run body; the handler reference it keeps is never read.
 */
package com.garsanex.android.vegas.dialogs;

final class DismissNoOpRunnable implements Runnable {
    final DialogDismissHandler outer;

    DismissNoOpRunnable(DialogDismissHandler paramDialogDismissHandler) {
        outer = paramDialogDismissHandler;
    }

    @Override
    public final void run() {
    }
}
