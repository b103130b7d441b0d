/*
 * A CompletionListener that opens the social dialog through SocialDialog.show when onCompleted is
 * called; it holds the SocialDialogCallback it was created with.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.vegas.dialogs.CompletionListener;
import com.garsanex.android.vegas.dialogs.SocialDialog;

/**
 * Shows the social dialog when completed.
 */
final class PanelCloseListener implements CompletionListener
{
    final SocialDialogCallback owner;

    PanelCloseListener(SocialDialogCallback callback)
    {
        owner = callback;
    }

    @Override
    public final void onCompleted()
    {
        SocialDialog.show();
    }
}
