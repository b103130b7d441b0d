/*
 * Cancel listener for PdInfoDialog that dismisses the DialogInterface it is given; the held
 * PdInfoDialog reference is never read.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

final class PdInfoCancelListener implements DialogInterface.OnCancelListener {
    final PdInfoDialog outer;

    PdInfoCancelListener(PdInfoDialog paramPdInfoDialog) {
        outer = paramPdInfoDialog;
    }

    @Override
    public final void onCancel(DialogInterface paramDialogInterface) {
        paramDialogInterface.dismiss();
    }
}
