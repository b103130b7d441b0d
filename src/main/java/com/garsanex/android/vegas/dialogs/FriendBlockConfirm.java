/*
 * Confirmation callback whose onCancelled hook asks the server to delete the wall message
 * identified by name. The reply goes to FriendBlockCallback.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;

final class FriendBlockConfirm implements CancelCallback {
    final SocialDialog owner;
    private final String name;

    FriendBlockConfirm(SocialDialog owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final void onCancelled() {
        GameState.getInstance().getSocial().getStrangerIds().deleteWallMessage(name, new FriendBlockCallback(this, name));
    }
}
