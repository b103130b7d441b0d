/*
 * Cancel hook for RegistrationDialog. It clears the static showing flag and then dismisses the
 * dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

final class RegistrationCancelListener implements DialogInterface.OnCancelListener {

    final RegistrationDialog dialog;

    RegistrationCancelListener(RegistrationDialog registrationDialog) {
        dialog = registrationDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The flag is cleared first, so it is already false when dismiss listeners run.
        RegistrationDialog.isShowing = false;
        dialogInterface.dismiss();
    }
}
