package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

/**
 * Dismiss hook. Clears the static showing flag; the held dialog reference is not used.
 */
final class RegistrationDismissListener implements DialogInterface.OnDismissListener {

    final RegistrationDialog dialog;

    RegistrationDismissListener(RegistrationDialog registrationDialog) {
        dialog = registrationDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        RegistrationDialog.isShowing = false;
    }
}
