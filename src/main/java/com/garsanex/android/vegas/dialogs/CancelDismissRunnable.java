package com.garsanex.android.vegas.dialogs;

final class CancelDismissRunnable implements Runnable {
    @Override
    public final void run() {
        // handleCancel runs first, then org.cocos2d.c.d.b().a(true).
        owner.owner.handleCancel();
        org.cocos2d.c.d.b().a(true);
    }

    final CancelListener owner;

    CancelDismissRunnable(CancelListener cancellistener) {
        owner = cancellistener;
    }
}
