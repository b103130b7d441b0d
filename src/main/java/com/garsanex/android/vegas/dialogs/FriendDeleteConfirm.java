/*
 * Confirmation callback whose onCancelled hook removes the stored friend id through the social
 * server client. No reply callback is passed, so nothing in this code refreshes the dialog
 * afterward.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.social.SocialServerClient;

final class FriendDeleteConfirm implements CancelCallback {
    final SocialDialog owner;
    private final String name;

    FriendDeleteConfirm(SocialDialog owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final void onCancelled() {
        SocialServerClient social = GameState.getInstance().getSocial();
        social.removeFriend(name);
    }
}
