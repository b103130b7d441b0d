/*
 * Stores the outcome of a referral-code request in SocialDialog's static referralCode and marks
 * the owner as ready or not. A map with a non-null "code" stores that code and rebuilds the
 * services view through setupServiceAll. A map without one, or an error, stores the
 * serv_referal_fail text and calls showReferralCode. Results that are not maps are ignored.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.social.ResultCallback;
import com.garsanex.android.vegas.R;

import java.util.HashMap;

import org.cocos2d.g.c;

final class ReferralCodeCallback implements ResultCallback {
    final SocialDialog owner;
    ReferralCodeCallback(SocialDialog owner) { this.owner = owner; }

    @Override
    @SuppressWarnings("unchecked")
    public final void onSuccess(Object result) {
        if (!(result instanceof HashMap)) return;
        HashMap<String, Object> data = (HashMap<String, Object>) result;
        if (data.get("code") != null) {
            owner.referralReady = true;
            SocialDialog.referralCode = (String) data.get("code");
            owner.setupServiceAll();
        } else {
            owner.referralReady = false;
            c.h();
            SocialDialog.referralCode = c.b().getString(R.string.serv_referal_fail);
            owner.showReferralCode();
        }
    }

    @Override
    public final void onError() {
        c.h();
        SocialDialog.referralCode = c.b().getString(R.string.serv_referal_fail);
        owner.showReferralCode();
    }
}
