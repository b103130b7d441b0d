/*
 * Button handler that closes RegistrationDialog by dismissing its dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class RegistrationDismissClickListener implements View.OnClickListener {

    final RegistrationDialog dialog;

    RegistrationDismissClickListener(RegistrationDialog registrationDialog) {
        dialog = registrationDialog;
    }

    @Override
    public final void onClick(View view) {
        // dismiss() skips the cancel listener but still fires any dismiss listener.
        dialog.dialog.dismiss();
    }
}
