/*
 * Confirm-button handler: reads the current contents of the dialog's textinput_edit field, passes
 * them to the callback's onConfirm, then dismisses.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.EditText;

import com.garsanex.android.vegas.R;

final class TextInputConfirmListener implements View.OnClickListener {
    final TextInputDialog owner;
    private final TextInputCallback callback;

    @Override
    public final void onClick(View v) {
        EditText inputText = (EditText) owner.dialog.findViewById(R.id.textinput_edit);
        // Empty input is passed on as an empty string; nothing is validated or trimmed here.
        String text = inputText.getText().toString();

        if (callback != null)
            callback.onConfirm(text);

        // Dismiss runs whether or not a callback was given, so the dialog closes in both cases.
        owner.dialog.dismiss();
    }

    TextInputConfirmListener(TextInputDialog owner, TextInputCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
