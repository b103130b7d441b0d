/*
 * Text-input callback for writing on a wall. Text is trimmed with newlines turned into spaces, and
 * blank text is rejected. The post goes to the player's own wall when viewing their own profile,
 * otherwise to the social user being viewed.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.social.SocialServerClient;

final class WallPostInput implements TextInputCallback {
    final SocialDialog owner;
    WallPostInput(SocialDialog owner) { this.owner = owner; }

    @Override
    public final void onConfirm(String input) {
        String text = input.trim().replaceAll("\n", " ");
        if (text == null || text.length() == 0) {
            SocialDialog.onEmptyMessage();
            return;
        }
        SocialServerClient server = GameState.getInstance().getSocial();
        String targetId = owner.ownProfile ? server.getPlayerId() : GameState.getInstance().getSocialUserId();
        // WallPostCallback receives the reply and reloads the list with it.
        server.getStrangerIds().addWallMessage(targetId, text, new WallPostCallback(this));
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void onDismiss() {}
}
