/*
 * Built by CancelListener. When it runs, it plays the shared click sound first and then calls
 * org.cocos2d.c.d.b().a(true). It holds its creator but never reads it.
 */
package com.garsanex.android.vegas.dialogs;

final class CancelDismissRunnable implements Runnable {
    @Override
    public final void run() {
        // The click sound comes first, then org.cocos2d.c.d.b().a(true).
        GiftsDialog.playClickSound();
        org.cocos2d.c.d.b().a(true);
    }

    final CancelListener owner;

    CancelDismissRunnable(CancelListener cancellistener) {
        owner = cancellistener;
    }
}
