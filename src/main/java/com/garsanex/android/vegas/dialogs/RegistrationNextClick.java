/*
 * Moves the registration wizard forward on each tap of the next button. Each step reads its field,
 * trims it and strips newline characters. It then either reveals the next container and bumps
 * step, or shows the empty-name error alert and stays put. The last step records the referral
 * code, marks refSubmitted and calls SocialServerClient.registerPlayer with a ServerActionCallback
 * that holds the three edit fields.
 */
package com.garsanex.android.vegas.dialogs;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.social.SocialServerClient;

import org.cocos2d.g.c;

final class RegistrationNextClick implements View.OnClickListener {
    final RegistrationDialog registrationDialog;

    RegistrationNextClick(RegistrationDialog registrationDialog) {
        this.registrationDialog = registrationDialog;
    }

    public void onClick(View v) {
        // While refSubmitted is true the whole click is ignored, and nothing in this method resets
        // it.
        if (!this.registrationDialog.refSubmitted) {
            EditText nameEdit = (EditText) this.registrationDialog.dialog.findViewById(R.id.insertname_edit);
            EditText lastNameEdit = (EditText) this.registrationDialog.dialog.findViewById(R.id.insertislname_edit);
            EditText refEdit = (EditText) this.registrationDialog.dialog.findViewById(R.id.refcode_edit);
            c.h();
            String emptyNameText = c.b().getString(R.string.soc_E_emptyNameText);
            c.h();
            String closeText = c.b().getString(R.string.buttonCloseText);
            c.h();
            String title = c.b().getString(R.string.error);
            // The error title, message and close text are looked up before the switch so both
            // empty-name branches can share them.
            switch (this.registrationDialog.step) {
                case 0:
                    this.registrationDialog.firstName = nameEdit.getText().toString();
                    this.registrationDialog.firstName = this.registrationDialog.firstName.trim();
                    // Example: "  Ann\n" trims to "Ann", and "An\nn" loses its inner newline to
                    // become "Ann"; carriage returns are not removed.
                    this.registrationDialog.firstName = this.registrationDialog.firstName.replaceAll("\n", "");
                    // An empty first name leaves step at 0 and shows the error alert instead of
                    // moving on.
                    if (!this.registrationDialog.firstName.equals("")) {
                        this.registrationDialog.nameContainer.setVisibility(View.GONE);
                        this.registrationDialog.captionContainer.setVisibility(View.VISIBLE);
                        this.registrationDialog.referalContainer.setVisibility(View.GONE);
                        this.registrationDialog.captionContainer.requestFocus();
                        this.registrationDialog.step++;
                        this.registrationDialog.nextButton.setText(c.a.getString(R.string.buttonNext));
                        this.registrationDialog.backButton.setText(c.a.getString(R.string.buttonBack));
                        return;
                    }
                    AlertDialog2.showAlert(title, emptyNameText, closeText, null);
                    return;
                case 1:
                    this.registrationDialog.lastName = lastNameEdit.getText().toString();
                    this.registrationDialog.lastName = this.registrationDialog.lastName.trim();
                    this.registrationDialog.lastName = this.registrationDialog.lastName.replaceAll("\n", "");
                    ((TextView) this.registrationDialog.dialog.findViewById(R.id.description3_text)).setText(Html.fromHtml(c.a.getString(R.string.serv_friend_maintext)));
                    if (!this.registrationDialog.lastName.equals("")) {
                        this.registrationDialog.nameContainer.setVisibility(View.GONE);
                        this.registrationDialog.captionContainer.setVisibility(View.GONE);
                        this.registrationDialog.referalContainer.setVisibility(View.VISIBLE);
                        this.registrationDialog.referalContainer.requestFocus();
                        this.registrationDialog.step++;
                        // On the referral step the next button reads OK and the second button
                        // reads Back.
                        this.registrationDialog.nextButton.setText(c.a.getString(R.string.buttonOkText));
                        this.registrationDialog.backButton.setText(c.a.getString(R.string.buttonBack));
                        return;
                    }
                    // An empty last name reuses the empty-name message and keeps step at 1.
                    AlertDialog2.showAlert(title, emptyNameText, closeText, null);
                    return;
                case 2:
                    // refSubmitted is set before the server call, so the guard at the top ignores
                    // any taps made while the request runs.
                    this.registrationDialog.refSubmitted = true;
                    // The referral code is not checked for emptiness; an empty code is sent as it
                    // stands.
                    this.registrationDialog.refCode = refEdit.getText().toString();
                    this.registrationDialog.refCode = this.registrationDialog.refCode.trim();
                    this.registrationDialog.refCode = this.registrationDialog.refCode.replaceAll("\n", "");
                    this.registrationDialog.nameContainer.setVisibility(View.GONE);
                    this.registrationDialog.captionContainer.setVisibility(View.GONE);
                    this.registrationDialog.referalContainer.setVisibility(View.VISIBLE);
                    SocialServerClient client = GameState.getInstance().getSocial();
                    client.registerPlayer(this.registrationDialog.firstName, this.registrationDialog.lastName, null, this.registrationDialog.refCode, new ServerActionCallback(this.registrationDialog, client, nameEdit, lastNameEdit, refEdit));
                    return;
                // Any other step value shows the name view again, labels the buttons Next and
                // Cancel, and still increments step.
                default:
                    this.registrationDialog.nameContainer.setVisibility(View.VISIBLE);
                    this.registrationDialog.captionContainer.setVisibility(View.GONE);
                    this.registrationDialog.referalContainer.setVisibility(View.GONE);
                    this.registrationDialog.nameContainer.requestFocus();
                    this.registrationDialog.step++;
                    this.registrationDialog.nextButton.setText(c.a.getString(R.string.buttonNext));
                    this.registrationDialog.backButton.setText(c.a.getString(R.string.buttonCancelText));
                    return;
            }
        }
    }
}
