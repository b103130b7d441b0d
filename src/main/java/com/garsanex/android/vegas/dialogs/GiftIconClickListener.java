package com.garsanex.android.vegas.dialogs;

import android.view.View;

import org.cocos2d.g.c;

final class GiftIconClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The same as the preview tap: the clicked view's tag is read now, before the task runs.
        c.h().e().a(new GiftIconRunnable(this, view));
    }

    final GiftAdapter parent;

    GiftIconClickListener(GiftAdapter giftadapter) {
        parent = giftadapter;
    }
}
