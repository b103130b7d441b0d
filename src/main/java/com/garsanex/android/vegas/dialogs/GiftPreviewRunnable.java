package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class GiftPreviewRunnable implements Runnable {
    @Override
    public final void run() {
        // The tag must be the String gift key set in GiftAdapter.getView.
        parent.parent.owner.sendGift((String)view.getTag());
    }

    private final View view;
    final GiftPreviewClickListener parent;

    GiftPreviewRunnable(GiftPreviewClickListener giftpreviewclicklistener, View view1) {
        parent = giftpreviewclicklistener;
        view = view1;
    }
}
