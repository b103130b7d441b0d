/*
 * Click handler for the button on a wall row. It calls SocialDialog.showProfile with the owning
 * dialog and the message id taken from the view tag.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class FriendProfileClickListener implements View.OnClickListener {
    final CommunityListAdapter parent;
    FriendProfileClickListener(CommunityListAdapter parent) { this.parent = parent; }

    @Override
    public final void onClick(View view) {
        SocialDialog.showProfile(parent.owner, (String) view.getTag());
    }
}
