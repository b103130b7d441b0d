/*
 * Without a pending friend change it calls processPendingChange on the owner and stops. Otherwise
 * it clears friendChangePending and awaitingRequest. It then retitles an existing pendingRequest
 * with the please-wait text and hides its cancel button, or, with none, stores a new BlockDialog
 * showing that text.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.BlockDialog;
import org.cocos2d.g.c;

final class ShowWaitDialogTask implements Runnable {
    final PostedCallback holder;

    ShowWaitDialogTask(PostedCallback postedCallback) {
        this.holder = postedCallback;
    }

    @Override
    public final void run() {
        if (!this.holder.owner.friendChangePending) {
            GameState.processPendingChange(this.holder.owner);
            return;
        }
        this.holder.owner.friendChangePending = false;
        this.holder.owner.awaitingRequest = false;
        c.h();
        String pleaseWait = c.b().getResources().getString(R.string.pleaseWaitText);
        if (this.holder.owner.pendingRequest != null) {
            this.holder.owner.pendingRequest.setTitle(pleaseWait);
            this.holder.owner.pendingRequest.hideCancelButton();
            return;
        }
        this.holder.owner.pendingRequest = new BlockDialog(null, pleaseWait);
    }
}
