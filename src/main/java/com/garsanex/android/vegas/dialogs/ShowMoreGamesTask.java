/*
 * When run, builds and shows a MoreGamesDialog.
 */
package com.garsanex.android.vegas.dialogs;

final class ShowMoreGamesTask implements Runnable {
    @Override
    public final void run() {
        new MoreGamesDialog();
    }
}
