/*
 * Text-input callback that posts a wall message for the stored name. Input is trimmed and its
 * newlines become spaces. Blank text calls SocialDialog.onEmptyMessage instead of sending, and
 * cancel and dismiss do nothing.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;

final class WallCommentInput implements TextInputCallback {
    private final String name;

    WallCommentInput(String name) {
        this.name = name;
    }

    @Override
    public final void onConfirm(String input) {
        String text = input.trim().replaceAll("\n", " ");
        if (text == null || text.length() == 0) {
            SocialDialog.onEmptyMessage();
            return;
        }
        GameState.getInstance().getSocial().getStrangerIds().addWallMessage(name, text);
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void onDismiss() {}
}
