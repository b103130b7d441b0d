/*
 * Key listener for the resources info dialog: key code 84 is reported as handled and so swallowed,
 * while any other key falls through to the dialog's default handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ResourcesInfoKeyListener implements DialogInterface.OnKeyListener {
    final ResourcesInfoDialog owner;
    
    ResourcesInfoKeyListener(ResourcesInfoDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == 84) {
            return true;
        }
        return false;
    }
}
