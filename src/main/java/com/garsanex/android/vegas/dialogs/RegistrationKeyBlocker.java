/*
 * Consumes key code 84, the search key, for the registration dialog by returning true; all other
 * keys are left to the dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class RegistrationKeyBlocker implements DialogInterface.OnKeyListener {
    final RegistrationDialog registrationDialog;

    RegistrationKeyBlocker(RegistrationDialog registrationDialog) {
        this.registrationDialog = registrationDialog;
    }

    public boolean onKey(DialogInterface unused, int keyCode, KeyEvent unused2) {
        return keyCode == 84;
    }
}
