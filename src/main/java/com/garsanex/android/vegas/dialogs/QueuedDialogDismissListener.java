/*
 * Dismiss listener that moves CongratulationsWindow's pending queue forward. It resets the showing
 * state, takes the next PendingCongratulation if there is one, and shows it with the matching
 * static method.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

final class QueuedDialogDismissListener implements DialogInterface.OnDismissListener {

    final CongratulationsWindow owner;

    QueuedDialogDismissListener(CongratulationsWindow congratulationsWindow) {
        this.owner = congratulationsWindow;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        // The reset comes before the next entry is passed on, so that entry starts from a cleared
        // showing state.
        CongratulationsWindow.resetShowing();
        // A null result ends the chain and nothing more is shown.
        PendingCongratulation p = (PendingCongratulation) CongratulationsWindow.pendingQueue.poll();
        if (p != null) {
            // Kind 0 goes to showCongratulations with its variant, and kind 1 goes to
            // showCongratulationsWithRewards with cancelable, priority and extra. Any other kind
            // is polled off and dropped unseen.
            switch(p.kind)
            {
                case 0:
                    CongratulationsWindow.showCongratulations(p.title, p.variant, p.message, p.positiveText, p.negativeText, p.positiveType, p.negativeType, p.mode, p.flags);
                    break;
                case 1:
                    CongratulationsWindow.showCongratulationsWithRewards(p.title, p.message, p.positiveText, p.negativeText, p.positiveType, p.negativeType, p.mode, p.flags, p.cancelable, p.priority, p.extra);
                    break;
            }
        }
    }
}
