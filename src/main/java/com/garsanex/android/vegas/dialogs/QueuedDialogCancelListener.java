package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

/**
 * Cancelling through the back key or cancel() finishes the owner window.
 */
final class QueuedDialogCancelListener implements DialogInterface.OnCancelListener {

    final CongratulationsWindow owner;

    QueuedDialogCancelListener(CongratulationsWindow congratulationsWindow) {
        this.owner = congratulationsWindow;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        // finishDialog is wrapped in a Runnable handed to c.h().e().a rather than called inside
        // the cancel callback.
        c.h().e().a(new Runnable() {
            @Override
            public final void run()
            {
                CongratulationsWindow.finishDialog(owner);
            }
        });
    }
}
