/*
 * Handles closing the gifts registration prompt: it only clears owner.socialPending, so the next
 * Gifts or Social tap can prompt again.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.vegas.dialogs.CancelCallback;

final class GiftsDialogCancelCallback implements CancelCallback
{
    final BuildMenu owner;

    GiftsDialogCancelCallback(BuildMenu buildMenu)
    {
        owner = buildMenu;
    }

    @Override
    public final void onCancelled()
    {
        owner.socialPending = false;
    }

}
