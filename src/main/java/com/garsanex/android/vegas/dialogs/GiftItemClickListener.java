package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.AdapterView;

import org.cocos2d.g.c;

final class GiftItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // Once a gift has been sent, taps are ignored; otherwise a click sounds and an
        // empty task is queued.
        if (owner.sent) {
            return;
        } else {
            GiftsDialog.playClickSound();
            c.h().e().a(new NoOpRunnable(this));
            return;
        }
    }

    final GiftsDialog owner;

    GiftItemClickListener(GiftsDialog giftsdialog) {
        owner = giftsdialog;
    }
}
