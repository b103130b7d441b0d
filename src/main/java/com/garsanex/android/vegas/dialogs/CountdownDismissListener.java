package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import java.util.Timer;

/**
 * Stops the countdown timer when the dialog goes away by any route.
 */
final class CountdownDismissListener implements DialogInterface.OnDismissListener {
    final CountdownLabel owner;
    private final Timer timer;
    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Stops future runs. An update that has already been posted may still apply its text.
        timer.cancel();

    }

    CountdownDismissListener(CountdownLabel owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }
}
