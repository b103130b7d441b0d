/*
 * Cancel hook for PatricksDayDialog. It defers its reset work to a CancelResetRunnable.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class PatricksDayCancelListener implements DialogInterface.OnCancelListener {
    final PatricksDayDialog dialog;

    PatricksDayCancelListener(PatricksDayDialog patricksDayDialog) {
        dialog = patricksDayDialog;
    }

    public final void onCancel(DialogInterface d) {
        // The runnable gets this listener so it can reach the dialog, and is handed to
        // c.h().e().a.
        c.h().e().a(new CancelResetRunnable(this));
    }
}
