package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    final PatricksDayDialog dialog;

    DialogDismissListener2(PatricksDayDialog patricksDayDialog) {
        dialog = patricksDayDialog;
    }

    /**
     * The showing guard is reset by a DismissResetRunnable handed to a(), not written directly.
     */
    public final void onDismiss(DialogInterface d) {
        c.h().e().a(new DismissResetRunnable(this));
    }
}
