/*
 * Runs when registration started from the gifts prompt completes, then opens GiftDialog, the
 * dialog a registered player gets directly from actionGifts.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.vegas.dialogs.CompletionListener;
import com.garsanex.android.vegas.dialogs.GiftDialog;

final class GiftsDialogRunnable implements CompletionListener
{
    final GiftsDialogCallback callback;

    GiftsDialogRunnable(GiftsDialogCallback giftsDialogCallback)
    {
        callback = giftsDialogCallback;
    }

    @Override
    public final void onCompleted()
    {
        GiftDialog.showDialog();
    }

}
