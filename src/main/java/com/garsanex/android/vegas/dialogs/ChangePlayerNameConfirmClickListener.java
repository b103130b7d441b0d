/*
 * Confirm-button handler. It reads the current text from the dialog's edit field, passes it to the
 * callback's onConfirm when a callback exists, and then dismisses the dialog.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.EditText;

import com.garsanex.android.vegas.R;

final class ChangePlayerNameConfirmClickListener implements View.OnClickListener {
    final ChangePlayerNameDialog dialog;
    private final TextInputCallback callback;

    ChangePlayerNameConfirmClickListener(ChangePlayerNameDialog changePlayerNameDialog,
            TextInputCallback textInputCallback) {
        dialog = changePlayerNameDialog;
        callback = textInputCallback;
    }

    public final void onClick(View view) {
        // The text is read before dismissing, while the field still holds what the user typed. An
        // empty field gives an empty string, not null.
        String textValue = ((EditText) dialog.dialog
                .findViewById(R.id.textinput_edit)).getText().toString();
        if (callback != null) {
            callback.onConfirm(textValue);
        }
        dialog.dialog.dismiss();
    }
}
