/*
 * Text-input callback for adding a friend. Confirmed text goes to the social client's addFriend,
 * and null or empty text calls SocialDialog.onEmptyInput instead. Cancel and dismiss do nothing.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;

final class FriendRequestInput implements TextInputCallback {
    final SocialDialog owner;

    FriendRequestInput(SocialDialog owner) { this.owner = owner; }

    @Override
    public final void onConfirm(String input) {
        if (input == null || input.length() == 0) {
            SocialDialog.onEmptyInput();
            return;
        }
        GameState.getInstance().getSocial().addFriend(input);
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void onDismiss() {}
}
