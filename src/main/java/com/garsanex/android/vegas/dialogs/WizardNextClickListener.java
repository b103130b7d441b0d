/*
 * Click listener that moves a RegistrationDialog one step back. At step 0 or below it dismisses
 * the dialog. Otherwise it lowers step by one and shows the views for the new step: step 0 shows
 * the name container, and step 1 shows the caption container with the last name field filled in.
 * Any other resulting step changes only the step number.
 */
package com.garsanex.android.vegas.dialogs;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

final class WizardNextClickListener implements View.OnClickListener {

    final RegistrationDialog owner;

    WizardNextClickListener(RegistrationDialog registrationDialog) {
        owner = registrationDialog;
    }

    @Override
    public final void onClick(View view) {
        // goes one step back; on the first step the dialog is closed
        if (owner.step <= 0) {
            owner.dialog.dismiss();
        } else {
            RegistrationDialog current = owner;
            // The step is lowered before the switch, so each case names the step being returned
            // to. Example: from step 2 it becomes 1 and shows the caption container; from step 1
            // it becomes 0 and shows the name container.
            current.step = current.step - 1;
            switch (owner.step) {
                case 0:
                    owner.nameContainer.setVisibility(View.VISIBLE);
                    owner.captionContainer.setVisibility(View.GONE);
                    owner.referalContainer.setVisibility(View.GONE);
                    owner.nameContainer.requestFocus();
                    owner.nextButton.setText(c.a.getString(R.string.buttonNext));
                    // At step 0 the back button reads the cancel text, since stepping back from
                    // there dismisses the dialog.
                    owner.backButton.setText(c.a.getString(R.string.buttonCancelText));
                    break;
                case 1:
                    ((TextView) owner.dialog.findViewById(R.id.description3_text)).setText(Html.fromHtml(c.a.getString(R.string.serv_friend_maintext)));
                    ((EditText) owner.dialog.findViewById(R.id.insertislname_edit)).setText(owner.lastName != null && !owner.lastName.equals("") ? owner.lastName : c.h().b().getResources().getString(R.string.registerWindow_defaultPublicName));
                    // The last name field set just above falls back to the default public name
                    // when lastName is null or empty.
                    owner.nameContainer.setVisibility(View.GONE);
                    owner.captionContainer.setVisibility(View.VISIBLE);
                    owner.referalContainer.setVisibility(View.GONE);
                    owner.captionContainer.requestFocus();
                    owner.nextButton.setText(c.a.getString(R.string.buttonNext));
                    // From step 1 a further back press returns to step 0, so this button reads the
                    // back text.
                    owner.backButton.setText(c.a.getString(R.string.buttonBack));
                    break;
            }
        }
    }
}
