/*
 * Text-input callback that sends text about a user through reportWallMessage. Blank or
 * whitespace-only input shows an error alert instead of sending anything. Cancel and dismiss do
 * nothing.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

final class MessagePostInput implements TextInputCallback {
    final SocialDialog owner;
    private final String userId;

    MessagePostInput(SocialDialog owner, String userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public final void onConfirm(String input) {
        if (input.trim().length() == 0) {
            c.h();
            String title = c.b().getString(R.string.error);
            c.h();
            String ok = c.b().getString(R.string.buttonOkText);
            c.h();
            AlertDialog2.showAlert(title, c.b().getString(R.string.empty_message), ok, null);
        } else {
            // Trimming happens before newlines become spaces, so "  hi\nthere " is sent as "hi
            // there".
            String text = input.trim().replaceAll("\n", " ");
            GameState.getInstance().getSocial().getStrangerIds().reportWallMessage(userId, text);
        }
    }

    @Override
    public final void onCancel() {}

    @Override
    public final void onDismiss() {}
}
