/*
 * Clears MoreGamesDialog.loading so showMoreGames can open a dialog again, then calls c.h().r().
 */
package com.garsanex.android.vegas.dialogs;

import org.cocos2d.g.c;

final class ResetGuardTask implements Runnable {
    final MoreGamesDismissListener outer;

    ResetGuardTask(MoreGamesDismissListener paramMoreGamesDismissListener) {
        outer = paramMoreGamesDismissListener;
    }

    @Override
    public final void run() {
        MoreGamesDialog.loading = false;
        c.h().r();
    }
}
