package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class CloseButtonListener4 implements View.OnClickListener {
    final MoreGamesDialog outer;
    CloseButtonListener4(MoreGamesDialog moregamesDialog) {
        outer = moregamesDialog;
    }

    @Override
    public final void onClick(View paramView) {
        // Uses cancel, not dismiss, so the cancel listener's click sound also plays.
        outer.dialog.cancel();
    }
}
