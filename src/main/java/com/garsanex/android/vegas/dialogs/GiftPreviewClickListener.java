package com.garsanex.android.vegas.dialogs;

import android.view.View;

import org.cocos2d.g.c;

final class GiftPreviewClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The view's gift-key tag is read now, so a recycled row cannot change it before the task runs.
        c.h().e().a(new GiftPreviewRunnable(this, view));
    }

    final GiftAdapter parent;

    GiftPreviewClickListener(GiftAdapter giftadapter) {
        parent = giftadapter;
    }
}
