/*
 * Result callback for a registration request made with the three inputs of a RegistrationDialog.
 * On success it dismisses the dialog, counts one private and one public name change on the client,
 * and uploads the saves. It then notifies the dialog's completion listener, if one is set, and
 * passes on any returned mission actions. On error it clears the rejected field, sets the dialog's
 * step and clicks its next button. Both paths reset refSubmitted.
 */
package com.garsanex.android.vegas.dialogs;

import android.widget.EditText;

import com.garsanex.android.common.social.ResultCallback;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.social.SocialServerClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

final class ServerActionCallback implements ResultCallback {

    final RegistrationDialog owner;
    private final SocialServerClient profile;
    private final EditText nameInput;
    private final EditText lastNameInput;
    private final EditText phoneInput;

    ServerActionCallback(RegistrationDialog registrationDialog, SocialServerClient client, EditText nameEdit, EditText lastNameEdit, EditText phoneEdit) {
        owner = registrationDialog;
        profile = client;
        nameInput = nameEdit;
        lastNameInput = lastNameEdit;
        phoneInput = phoneEdit;
    }

    @Override
    public final void onSuccess(Object o) {
        owner.dialog.dismiss();
        profile.incrementPrivateNameChanges();
        profile.incrementPublicNameChanges();
        GameState.getInstance().uploadMicroSave();
        // The short info is built from the current full save map.
        GameState.getInstance().getSocial().saveShortInfo(GameState.getInstance().buildMapSave());
        if (owner.listener != null) {
            owner.listener.onCompleted();
        }
        // Actions are handled only when the reply is a HashMap holding an "actions" key.
        if (o instanceof HashMap) {
            HashMap hashmap = (HashMap) o;

            if (hashmap.containsKey("actions")) {
                // Each entry of "actions" is a map handed to handleReply in list order. The loop
                // body is empty, and the work happens in the update clause.
                for (Iterator iterator = ((ArrayList) hashmap.get("actions")).iterator(); iterator.hasNext(); GameState.getInstance().getMissions().handleReply((HashMap) iterator.next())) ;
            }
        }
        owner.refSubmitted = false;
    }

    @Override
    public final void onError() {
        // clear the rejected input and return to its step
        if (profile.getErrorCode() == 1001 || profile.getErrorCode() == 1000) {
            // Codes 1000 and 1001 go with the name field and step -1, code 1002 with the last name
            // field and step 0, and any other code with the phone field and step 1.
            nameInput.setText("");
            owner.step = -1;
        } else if (profile.getErrorCode() == 1002) {
            owner.step = 0;
            lastNameInput.setText("");
        } else {
            owner.step = 1;
            phoneInput.setText("");
        }

        owner.refSubmitted = false;
        // performClick runs the next button's click listener at once, starting from the step set
        // above.
        owner.nextButton.performClick();
    }
}
