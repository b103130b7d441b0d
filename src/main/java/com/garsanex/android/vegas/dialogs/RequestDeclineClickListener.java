/*
 * Decline-button click handler for status-3 rows. It calls SocialDialog.answerFriendRequest with
 * the captured friend id and the answer code 2.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class RequestDeclineClickListener implements View.OnClickListener {
    final CommunityListAdapter parent;
    private final String friendId;

    RequestDeclineClickListener(CommunityListAdapter parent, String friendId) {
        this.parent = parent;
        this.friendId = friendId;
    }

    @Override
    public final void onClick(View view) {
        SocialDialog.answerFriendRequest(friendId, 2);
    }
}
