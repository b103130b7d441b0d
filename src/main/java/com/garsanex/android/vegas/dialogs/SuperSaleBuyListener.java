/*
 * Buy-button handler for the super sale dialog. It plays the click sound and runs the buy callback
 * when one was given, then dismisses the dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.view.View;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class SuperSaleBuyListener implements View.OnClickListener
{
    final SuperSaleDialog superSale;
    private final Dialog dialog;
    private final ActionCallback callback;

    SuperSaleBuyListener(SuperSaleDialog superSale, ActionCallback callback, Dialog dialog)
    {
        this.superSale = superSale;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // With a null callback, the click makes no sound and does nothing but close the dialog.
        if (callback != null)
        {
            SoundManager.playSound(R.raw.mouse_click);
            callback.onAction();
        }

        dialog.dismiss();
    }
}
