/*
 * Receives a ResultCallback result and, when it is a HashMap with a non-null "code" entry, stores
 * that string in ReferralCodeDialog's static referralCode and has the owning dialog refresh its
 * text. Errors are ignored.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.social.ResultCallback;

import java.util.HashMap;

final class PromoCodeCallback implements ResultCallback {
    final ReferralCodeDialog owner;

    PromoCodeCallback(ReferralCodeDialog referralDialog) {
        owner = referralDialog;
    }

    @Override
    public final void onSuccess(Object result) {
        if (result instanceof HashMap) {
            HashMap res = (HashMap) result;
            if (res.get("code") != null) {
                ReferralCodeDialog.referralCode = (String) res.get("code");
                owner.refreshText();
            }
        }
    }

    @Override
    public final void onError() {
    }
}
