/*
 * Key listener for the blog dialog that consumes key code 84 and leaves every other key to the
 * dialog's default handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BlogKeyListener implements DialogInterface.OnKeyListener
{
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
