/*
 * Key listener for the referral dialog: it reports key code 84 as handled, so the dialog ignores
 * that key, and lets every other key through to default handling.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ReferralKeyListener implements DialogInterface.OnKeyListener {
    final ReferralCodeDialog owner;
    
    ReferralKeyListener(ReferralCodeDialog owner) {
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
