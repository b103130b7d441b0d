/*
 * Message-box subscriber for the given event. Every notification, whatever its sender or data,
 * calls SocialDialog.refreshTab on the owning dialog.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.MessageBox;

final class TabRefreshListener extends MessageBox {
    final SocialDialog owner;

    TabRefreshListener(SocialDialog owner, String event) {
        super(event);
        this.owner = owner;
    }

    @Override
    public final void onNotification(Object sender, Object data) {
        SocialDialog.refreshTab(owner);
    }
}
