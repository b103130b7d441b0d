/*
 * After a successful remove-friend reply, moves the social dialog's scroll position to the removed
 * friend's index, drops the friend from the owner's player map and posts a friends-changed
 * notification. Failures get only the base request's handling.
 */
package com.garsanex.android.common.social;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.vegas.dialogs.SocialDialog;

final class RemoveFriendCallback extends SocialRequest {
    final SocialManager owner;
    private final String friendId;

    RemoveFriendCallback(SocialManager owner, String friendId) {
        super(owner, false);
        this.owner = owner;
        this.friendId = friendId;
    }

    @Override
    public final void onSuccess(int status, byte[] data) {
        super.onSuccess(status, data);
        if (this.owner.errorCode == 0) {
            // The index is looked up before the removal on the next line, while the friend is
            // still in the map.
            SocialDialog.setScrollPosition(SocialDialog.indexOfFriend(this.friendId));
            this.owner.players.remove(this.friendId);
            EventManager.getInstance().postNotification("NotificationFriendsChanged", null, null);
        }

    }
}
