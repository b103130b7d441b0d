/*
 * Message-box subscriber for the given event name. Each notification refreshes the owner's list
 * through updateList, but only while the RB01 tab is selected.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.R;

final class TabRB01Listener extends MessageBox {
    final SocialDialog owner;

    TabRB01Listener(SocialDialog owner, String event) {
        super(event);
        this.owner = owner;
    }

    @Override
    public final void onNotification(Object sender, Object data) {
        if (owner.tabButtonIds[SocialDialog.tabIndex] == R.id.RB01) {
            owner.updateList();
        }
    }
}
