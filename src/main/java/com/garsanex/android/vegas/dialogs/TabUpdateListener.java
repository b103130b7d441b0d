/*
 * Message-box subscriber for the given event. Every notification, whatever its sender or data,
 * calls SocialDialog.updateTab on the owning dialog.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.MessageBox;

final class TabUpdateListener extends MessageBox {
    final SocialDialog owner;

    TabUpdateListener(SocialDialog owner, String event) {
        super(event);
        this.owner = owner;
    }

    @Override
    public final void onNotification(Object sender, Object data) {
        SocialDialog.updateTab(owner);
    }
}
