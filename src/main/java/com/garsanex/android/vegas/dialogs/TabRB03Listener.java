/*
 * Message-box subscriber for the given event name. Each notification redraws the owner's profile
 * through fillProfile, but only while the RB03 tab is selected.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.R;

final class TabRB03Listener extends MessageBox {
    final SocialDialog owner;

    TabRB03Listener(SocialDialog owner, String event) {
        super(event);
        this.owner = owner;
    }

    @Override
    public final void onNotification(Object sender, Object data) {
        if (owner.tabButtonIds[SocialDialog.tabIndex] == R.id.RB03) {
            owner.fillProfile();
        }
    }
}
