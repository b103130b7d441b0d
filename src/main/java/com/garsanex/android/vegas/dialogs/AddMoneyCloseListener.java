/*
 * Handles the close button of the add-money window. It dismisses the dialog, plays the click
 * sound, then clears AddMoneyDialog.showing so that show() can open the window again.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class AddMoneyCloseListener implements View.OnClickListener {
    private final Dialog dialog;

    AddMoneyCloseListener(Dialog d) {
        dialog = d;
    }

    public final void onClick(View v) {
        dialog.dismiss();
        SoundManager.playSound(R.raw.mouse_click);
        AddMoneyDialog.showing = false;
    }
}
