package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.BlockDialog;
import org.cocos2d.g.c;

/**
 * Either hands the screen to processPendingChange, or, when a friend change is flagged, clears
 * both flags and shows the please-wait text.
 */
final class ShowWaitDialogTask implements Runnable {
    final PostedCallback holder;

    ShowWaitDialogTask(PostedCallback postedCallback) {
        this.holder = postedCallback;
    }

    @Override
    public final void run() {
        if (!this.holder.screen.friendChangePending) {
            GameState.processPendingChange(this.holder.screen);
            return;
        }
        this.holder.screen.friendChangePending = false;
        this.holder.screen.awaitingRequest = false;
        c.h();
        String pleaseWait = c.b().getResources().getString(R.string.pleaseWaitText);
        // An open dialog is reused, retitled and stripped of its cancel button, so a second dialog
        // is not stacked on it.
        if (this.holder.screen.pendingRequest != null) {
            this.holder.screen.pendingRequest.setTitle(pleaseWait);
            this.holder.screen.pendingRequest.hideCancelButton();
            return;
        }
        this.holder.screen.pendingRequest = new BlockDialog(null, pleaseWait);
    }
}
