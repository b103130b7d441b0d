/*
 * Post-button click handler that calls SocialDialog.postToWall for the friend id captured when the
 * row was bound. The clicked view itself is ignored.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class MessageClickListener implements View.OnClickListener {
    final CommunityListAdapter parent;
    private final String friendId;

    MessageClickListener(CommunityListAdapter parent, String friendId) {
        this.parent = parent;
        this.friendId = friendId;
    }

    @Override
    public final void onClick(View view) {
        SocialDialog.postToWall(friendId);
    }
}
