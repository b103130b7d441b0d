/*
 * Dismiss hook for PatricksDayDialog. It defers its reset work to a DismissResetRunnable.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class PatricksDayDismissListener implements DialogInterface.OnDismissListener {
    final PatricksDayDialog dialog;

    PatricksDayDismissListener(PatricksDayDialog patricksDayDialog) {
        dialog = patricksDayDialog;
    }

    public final void onDismiss(DialogInterface d) {
        // The runnable gets this listener so it can reach the dialog, and is handed to
        // c.h().e().a.
        c.h().e().a(new DismissResetRunnable(this));
    }
}
