/*
 * Sends the gift whose key was the clicked icon's tag. The tag is copied in the constructor, so
 * later reuse of that row view cannot change which gift is sent.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class GiftIconRunnable implements Runnable {
    @Override
    public final void run() {
        parent.parent.owner.sendGift(giftKey);
    }

    private final View view;
    private final String giftKey;
    final GiftIconClickListener parent;

    GiftIconRunnable(GiftIconClickListener gialiconclicklistener, View view1) {
        parent = gialiconclicklistener;
        view = view1;
        giftKey = (String)view1.getTag();
    }
}
