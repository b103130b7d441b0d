/*
 * Sends the gift keyed by the tapped currency image's tag. The key is captured at construction, so
 * a reused row view with a new tag does not affect the pending send.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class GiftPreviewRunnable implements Runnable {
    @Override
    public final void run() {
        parent.parent.owner.sendGift(giftKey);
    }

    private final View view;
    private final String giftKey;
    final GiftPreviewClickListener parent;

    GiftPreviewRunnable(GiftPreviewClickListener giftpreviewclicklistener, View view1) {
        parent = giftpreviewclicklistener;
        view = view1;
        giftKey = (String)view1.getTag();
    }
}
