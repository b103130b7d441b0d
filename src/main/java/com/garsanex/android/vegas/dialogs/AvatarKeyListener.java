/*
 * A key hook for AvatarDialog that consumes the search key and leaves all other keys to normal
 * dialog handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class AvatarKeyListener implements DialogInterface.OnKeyListener {
    final AvatarDialog owner;

    AvatarKeyListener(final AvatarDialog avatarDialog) {
        super();
        this.owner = avatarDialog;
    }

    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true marks the search key as handled, so the dialog gets no default action for
        // it.
        if (keyCode == KeyEvent.KEYCODE_SEARCH) return true;
        return false;
    }
}
