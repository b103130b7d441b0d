/*
 * Runnable whose run does nothing. It only holds the GiftItemClickListener that queued it.
 */
package com.garsanex.android.vegas.dialogs;

final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }

    final GiftItemClickListener owner;

    NoOpRunnable(GiftItemClickListener giftitemclicklistener) {
        owner = giftitemclicklistener;
    }
}
