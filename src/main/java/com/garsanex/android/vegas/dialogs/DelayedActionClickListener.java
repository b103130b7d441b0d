package com.garsanex.android.vegas.dialogs;

import android.view.View;

/**
 * Accept button of a friend request: answers the request from the captured user id with 1.
 */
final class DelayedActionClickListener implements View.OnClickListener {
    private final String text;
    final CommunityListAdapter owner;
    @Override
    public final void onClick(View v) {
        SocialDialog.answerFriendRequest(text, 1);
    }

    DelayedActionClickListener(CommunityListAdapter owner, String text) {
        this.owner = owner;
        this.text = text;
    }
}
