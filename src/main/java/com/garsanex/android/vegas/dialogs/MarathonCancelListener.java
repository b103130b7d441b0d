/*
 * Cancel handler for the marathon dialog: each cancel passes a new CancelSoundTask, which plays
 * the click sound, to c.h().e().a.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class MarathonCancelListener implements DialogInterface.OnCancelListener {

    final MarathonDialog marathon;

    MarathonCancelListener(MarathonDialog marathon) {
        this.marathon = marathon;
    }

    public final void onCancel(DialogInterface dialog) {
        c.h().e().a(new CancelSoundTask(this));
    }
}
