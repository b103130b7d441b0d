/*
 * Key listener for the super sale dialog that consumes key code 84. Returning false for any other
 * key leaves it to the dialog's default handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class SuperSaleKeyListener implements DialogInterface.OnKeyListener
{
    final SuperSaleDialog superSale;

    SuperSaleKeyListener(SuperSaleDialog superSale)
    {
        this.superSale = superSale;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event)
    {
        if (keyCode == 84)
        {
            return true;
        }

        return false;
    }
}
