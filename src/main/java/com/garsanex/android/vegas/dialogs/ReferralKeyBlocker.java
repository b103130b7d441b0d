/*
 * Consumes key code 84, Android's search key, for referral dialogs and lets every other key
 * through by returning false.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ReferralKeyBlocker implements DialogInterface.OnKeyListener {
    final ReferralDialog referralDialog;

    ReferralKeyBlocker(ReferralDialog referralDialog) {
        this.referralDialog = referralDialog;
    }

    public boolean onKey(DialogInterface unused, int keyCode, KeyEvent unused2) {
        return keyCode == 84;
    }
}
