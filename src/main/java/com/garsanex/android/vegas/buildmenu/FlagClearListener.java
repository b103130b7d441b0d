package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.vegas.dialogs.CancelCallback;

/**
 * Clears the owner's social flag when cancelled.
 */
final class FlagClearListener implements CancelCallback
{
    final BuildMenu owner;

    FlagClearListener(BuildMenu menu)
    {
        owner = menu;
    }

    /**
     * clear social flag
     */
    @Override
    public final void onCancelled()
    {
        // Only socialPending is reset; repeated cancels leave it false.
        owner.socialPending = false;
    }
}
