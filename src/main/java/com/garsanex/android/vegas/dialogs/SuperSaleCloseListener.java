/*
 * Close-button handler that only dismisses the super sale dialog, running neither the buy callback
 * nor the ignore callback.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.view.View;

final class SuperSaleCloseListener implements View.OnClickListener
{
    private final Dialog dialog;
    final SuperSaleDialog superSale;

    SuperSaleCloseListener(SuperSaleDialog superSale, Dialog dialog)
    {
        this.superSale = superSale;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
