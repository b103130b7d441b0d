package com.garsanex.android.vegas.dialogs;

/**
 * The task body is empty, so running it has no effect.
 */
final class NoOpRunnable2 implements Runnable {
    final DialogDismissHandler outer;

    NoOpRunnable2(DialogDismissHandler paramDialogDismissHandler) {
        outer = paramDialogDismissHandler;
    }

    @Override
    public final void run() {
    }
}
