/*
 * Click handler that passes CongratulationsWindow's static offsetX and offsetY to
 * GameState.addResource, then cancels the owner's dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

import com.garsanex.android.vegas.GameState;

final class ConfirmDialogClickListener implements View.OnClickListener {

    final CongratulationsWindow owner;

    ConfirmDialogClickListener(CongratulationsWindow congratulationsWindow) {
        owner = congratulationsWindow;
    }

    @Override
    public final void onClick(View view) {
        // Both values are read from the static fields when the click happens, not when this
        // listener was built.
        GameState.getInstance().addResource(CongratulationsWindow.offsetX, CongratulationsWindow.offsetY);
        owner.dialog.cancel();
    }
}
