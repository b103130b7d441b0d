/*
 * Dismiss listener that clears BlogDialog.blogShowing, so BlogDialog.show() can open the dialog
 * again.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

final class BlogDismissListener implements DialogInterface.OnDismissListener
{
    @Override
    public void onDismiss(DialogInterface dialogInterface)
    {
        BlogDialog.blogShowing = false;
    }
}
