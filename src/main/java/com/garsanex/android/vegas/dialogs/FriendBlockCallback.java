/*
 * Runs after a wall message is deleted. It stores the list position just before that message as
 * the static selectedPosition, then reloads the wall so the list can return near that spot.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.social.ResultCallback;

final class FriendBlockCallback implements ResultCallback {
    final FriendBlockConfirm parent;
    private final String name;

    FriendBlockCallback(FriendBlockConfirm parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    @Override
    public final void onSuccess(Object result) {
        SocialDialog.selectedPosition = parent.owner.indexOfMessage(name) - 1;
        parent.owner.loadWall();
    }

    @Override
    public final void onError() {
    }
}
