package com.garsanex.android.vegas.dialogs;

import android.view.View;

/**
 * Button handler for a ReferralCodeDialog; a click runs its shareTwitter().
 */
final class SetMoneyCancelClickListener implements View.OnClickListener {
    final ReferralCodeDialog owner;

    SetMoneyCancelClickListener(ReferralCodeDialog referralDialog) {
        owner = referralDialog;
    }

    @Override
    public final void onClick(View v) {
        owner.shareTwitter();
    }
}
