/*
 * Handles the close button of the referral dialog by calling the static ReferralCodeDialog.close,
 * which plays a click and dismisses the shared dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ReferralCloseListener implements View.OnClickListener {
    final ReferralCodeDialog owner;
    
    ReferralCloseListener(ReferralCodeDialog owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v) {
        ReferralCodeDialog.close();
    }
}
