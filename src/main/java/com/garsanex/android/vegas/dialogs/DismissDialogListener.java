/*
 * Click listener that dismisses the dialog it was built with. BlogShowTask attaches it to the blog
 * dialog's close button.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener
{
    private final Dialog dialog;

    DismissDialogListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
