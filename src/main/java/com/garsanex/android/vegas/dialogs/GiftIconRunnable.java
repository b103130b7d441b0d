package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class GiftIconRunnable implements Runnable {
    @Override
    public final void run() {
        // The tag must be the String gift key set by getView; this sends the gift just as a
        // preview tap does.
        parent.parent.owner.sendGift((String)view.getTag());
    }

    private final View view;
    final GiftIconClickListener parent;

    GiftIconRunnable(GiftIconClickListener gialiconclicklistener, View view1) {
        parent = gialiconclicklistener;
        view = view1;
    }
}
