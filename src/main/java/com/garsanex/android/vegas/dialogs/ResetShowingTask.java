/*
 * Clears LevelUpDialog.showing so the next show() call is accepted.
 */
package com.garsanex.android.vegas.dialogs;

final class ResetShowingTask implements Runnable {
    final LevelUpDismissListener outer;

    ResetShowingTask(LevelUpDismissListener paramLevelUpDismissListener) {
        outer = paramLevelUpDismissListener;
    }

    @Override
    public final void run() {
        LevelUpDialog.showing = false;
    }
}
