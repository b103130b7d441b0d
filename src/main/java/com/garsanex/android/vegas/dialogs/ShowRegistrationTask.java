/*
 * Builds the registration dialog with the stored completion listener when run.
 */
package com.garsanex.android.vegas.dialogs;

final class ShowRegistrationTask implements Runnable {
    private final CompletionListener listener;

    ShowRegistrationTask(CompletionListener _listener) {
        this.listener = _listener;
    }

    public final void run() {
        new RegistrationDialog(this.listener, (byte) 0);
    }
}
