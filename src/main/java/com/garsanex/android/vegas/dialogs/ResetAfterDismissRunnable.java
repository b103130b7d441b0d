/*
 * Runs after the GiftsDialog is dismissed. It clears the static GiftsDialog.isShowing flag and
 * then calls c.h().r().
 */
package com.garsanex.android.vegas.dialogs;

import org.cocos2d.g.c;

final class ResetAfterDismissRunnable implements Runnable {
    @Override
    public final void run() {
        GiftsDialog.isShowing = false;
        c.h().r();
    }

    final DismissListener owner;

    ResetAfterDismissRunnable(DismissListener dismisslistener) {
        owner = dismisslistener;
    }
}
