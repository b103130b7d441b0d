/*
 * Handles OK on the social registration prompt. It opens RegistrationDialog with a
 * PanelCloseListener, then clears owner.socialPending so the prompt can be shown again.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.vegas.dialogs.CancelCallback;
import com.garsanex.android.vegas.dialogs.RegistrationDialog;

final class SocialDialogCallback implements CancelCallback
{
    final BuildMenu owner;

    SocialDialogCallback(BuildMenu buildMenu)
    {
        owner = buildMenu;
    }

    @Override
    public final void onCancelled()
    {
        RegistrationDialog.show(new PanelCloseListener(this));
        owner.socialPending = false;
    }

}
