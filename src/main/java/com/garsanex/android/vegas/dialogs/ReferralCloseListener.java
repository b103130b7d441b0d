package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ReferralCloseListener implements View.OnClickListener {
    final ReferralDialog2 owner;
    
    ReferralCloseListener(ReferralDialog2 owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v) {
        // Plays the click sound and dismisses the shared static dialog.
        ReferralDialog2.close();
    }
}
