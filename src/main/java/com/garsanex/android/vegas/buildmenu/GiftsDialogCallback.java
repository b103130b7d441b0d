/*
 * Handles OK on the gifts registration prompt. It opens RegistrationDialog with a
 * GiftsDialogRunnable as its completion step, then clears owner.socialPending so the prompt can
 * appear again.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.vegas.dialogs.CancelCallback;
import com.garsanex.android.vegas.dialogs.RegistrationDialog;

final class GiftsDialogCallback implements CancelCallback
{
    final BuildMenu owner;

    GiftsDialogCallback(BuildMenu buildMenu)
    {
        owner = buildMenu;
    }

    @Override
    public final void onCancelled()
    {
        RegistrationDialog.show(new GiftsDialogRunnable(this));
        owner.socialPending = false;
    }

}
