/*
 * When the referral dialog is dismissed, hands a new ReferralDismissTask, built around this
 * listener, to c.h().e().a instead of acting directly.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import org.cocos2d.g.c;

final class ReferralDismissListener implements DialogInterface.OnDismissListener {
    final ReferralCodeDialog owner;
    
    ReferralDismissListener(ReferralCodeDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onDismiss(DialogInterface dialog) {
        c.h().e().a(new ReferralDismissTask(this));
    }
}
