/*
 * Task that constructs a new AvatarDialog and keeps no reference to it.
 */
package com.garsanex.android.vegas.dialogs;

final class ShowDialogRunnable implements Runnable {
    ShowDialogRunnable() {
        super();
    }

    public final void run() {
        new AvatarDialog();
    }
}
