/*
 * Dismiss listener for a MarathonDialog: on dismiss it hands a DismissNoOpRunnable, whose run does
 * nothing, to c.h().e().a(...).
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class DialogDismissHandler implements DialogInterface.OnDismissListener {
    /**
     * Stored, but onDismiss does not read it.
     */
    final MarathonDialog outer;

    DialogDismissHandler(MarathonDialog paramMarathonDialog) {
        outer = paramMarathonDialog;
    }

    @Override
    public final void onDismiss(DialogInterface paramDialogInterface) {
        c.h().e().a(new DismissNoOpRunnable(this));
    }
}
