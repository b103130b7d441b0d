/*
 * Handles the close button of a referral dialog: it dismisses the Dialog passed at construction
 * and does nothing else.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.view.View;

final class DismissButtonClick implements View.OnClickListener {
    private final Dialog dialog;
    final ReferralDialog referralDialog;

    DismissButtonClick(ReferralDialog referralDialog, Dialog _dialog) {
        this.referralDialog = referralDialog;
        this.dialog = _dialog;
    }

    public void onClick(View unused) {
        this.dialog.dismiss();
    }
}
