package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

/**
 * Cancelling through the back key or cancel() routes to the owner's negative action.
 */
final class QueuedDialogCancelListener implements DialogInterface.OnCancelListener {

    final CongratulationsWindow owner;

    QueuedDialogCancelListener(CongratulationsWindow congratulationsWindow) {
        this.owner = congratulationsWindow;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        // onNegativeClick is wrapped in a Runnable handed to c.h().e().a rather than called inside
        // the cancel callback.
        c.h().e().a(new Runnable() {
            @Override
            public final void run()
            {
                owner.onNegativeClick();
            }
        });
    }
}
