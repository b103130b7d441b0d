/*
 * Close-button handler for LevelUpDialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class LevelUpCloseListener implements View.OnClickListener {
    final LevelUpDialog outer;

    LevelUpCloseListener(LevelUpDialog paramLevelUpDialog) {
        outer = paramLevelUpDialog;
    }

    @Override
    public final void onClick(View paramView) {
        // Calling cancel rather than dismiss runs the cancel listener first, and Dialog then
        // dismisses, which still fires the dismiss listener.
        outer.dialog.cancel();
    }
}
