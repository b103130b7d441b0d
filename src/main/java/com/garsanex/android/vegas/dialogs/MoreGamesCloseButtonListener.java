/*
 * Close-button handler for MoreGamesDialog. It closes the dialog by cancelling it.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class MoreGamesCloseButtonListener implements View.OnClickListener {
    final MoreGamesDialog outer;
    MoreGamesCloseButtonListener(MoreGamesDialog moregamesDialog) {
        outer = moregamesDialog;
    }

    @Override
    public final void onClick(View paramView) {
        // cancel() fires the dialog's cancel listener before dismissing.
        outer.dialog.cancel();
    }
}
