package com.garsanex.android.vegas.dialogs;

import android.view.View;

/**
 * Button handler for a ReferralDialog2; a click runs its shareTwitter().
 */
final class SetMoneyCancelClickListener implements View.OnClickListener {
    final ReferralDialog2 owner;

    SetMoneyCancelClickListener(ReferralDialog2 referralDialog) {
        owner = referralDialog;
    }

    @Override
    public final void onClick(View v) {
        owner.shareTwitter();
    }
}
