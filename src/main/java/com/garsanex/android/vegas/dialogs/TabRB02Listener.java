/*
 * Message-box subscriber for the given event name. Each notification refreshes the owner's list
 * through updateList, but only while the RB02 tab is selected.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.R;

final class TabRB02Listener extends MessageBox {
    final SocialDialog owner;

    TabRB02Listener(SocialDialog owner, String event) {
        super(event);
        this.owner = owner;
    }

    @Override
    public final void onNotification(Object sender, Object data) {
        if (owner.tabButtonIds[SocialDialog.tabIndex] == R.id.RB02) {
            owner.updateList();
        }
    }
}
