/*
 * Per-second body of the countdown: formats remainingSeconds, posts the text for display, then
 * decrements the count and dismisses the dialog once it reaches zero or below.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameUtils;

import java.util.TimerTask;

import org.cocos2d.g.c;

final class CountdownTimerTask extends TimerTask {
    private final Boolean useLongFormat;
    final CountdownLabel owner;
    @Override
    public final void run() {
        String text;
        if (useLongFormat.booleanValue()) {
            // The long format switches to formatDuration only above 86400 seconds, one day, so
            // exactly 86400 still goes through formatClock.
            if (owner.remainingSeconds.intValue() > 86400)
                text = GameUtils.formatDuration(owner.remainingSeconds.intValue());
            else
                text = GameUtils.formatClock(owner.remainingSeconds.intValue());
        } else {
            text = GameUtils.formatClock(owner.remainingSeconds.intValue());
        }

        c.h().e().post(new CountdownTextUpdater(owner, text));

        owner.remainingSeconds = owner.remainingSeconds - 1L;
        // Starting at 3, ticks show 3, 2 and 1; after the third the count is 0 and the dialog is
        // dismissed, so 0 is never shown.
        if (owner.remainingSeconds <= 0L)
            owner.dialog.dismiss();
    }

    CountdownTimerTask(CountdownLabel owner, Boolean useLongFormat) {
        this.owner = owner;
        this.useLongFormat = useLongFormat;
    }
}
