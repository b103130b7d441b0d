/*
 * Shows a three-step registration window that collects a first name, a last name and a referral
 * code, then hands them to the social server. show opens it only when no registration window or
 * AlertDialog2 is up and the tutorial has finished; it sets isShowing and posts a
 * ShowRegistrationTask, which calls the constructor. The constructor lays out step 0 and attaches
 * the click, key, dismiss and cancel handlers. RegistrationNextClick then advances step and swaps
 * which of the three containers is visible.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.TutorialManager;

import org.cocos2d.g.c;

public final class RegistrationDialog {
    /**
     * Set by show before the task is posted, so repeated show calls open only one window while
     * this stays true.
     */
    static boolean isShowing = false;
    Button backButton;
    RelativeLayout captionContainer;
    final Dialog dialog;
    String firstName = "";
    CompletionListener listener;
    String lastName = "";
    RelativeLayout nameContainer;
    Button nextButton;
    /**
     * Set by RegistrationNextClick on the final step; while it is true, further next clicks are
     * ignored.
     */
    boolean refSubmitted = false;
    RelativeLayout referalContainer;
    String refCode = "";
    /**
     * 0 is the first-name view, 1 the last-name view and 2 the referral-code view.
     */
    int step = 0;

    public static boolean isShowing() {
        return isShowing;
    }

    public static void show(CompletionListener listener2) {
        Log.e("Alert", "showed: " + AlertDialog2.isShowing());
        if (!isShowing && !AlertDialog2.isShowing() && TutorialManager.getInstance().isFinished()) {
            isShowing = true;
            c.h().e().post(new ShowRegistrationTask(listener2));
        }
    }

    private RegistrationDialog(CompletionListener listener2) {
        this.listener = listener2;
        c.h();
        Activity context = c.b();
        Dialog dialog2 = new Dialog(context, R.style.SettingsDialogTheme);
        this.dialog = dialog2;
        this.dialog.setContentView(R.layout.reg_view);
        this.dialog.setOnKeyListener(new RegistrationKeyBlocker(this));
        EditText nameEdit = (EditText) this.dialog.findViewById(R.id.insertislname_edit);
        String desName;
        if (this.lastName != null && this.lastName != "") {
            desName = this.lastName;
        } else {
            c.h();
            desName = c.b().getResources().getString(R.string.registerWindow_defaultPublicName);
        }
        // The prefilled field is the one RegistrationNextClick reads as the last name at step 1.
        nameEdit.setText(desName);
        this.nameContainer = (RelativeLayout) this.dialog.findViewById(R.id.name_container);
        this.captionContainer = (RelativeLayout) this.dialog.findViewById(R.id.caption_container);
        this.referalContainer = (RelativeLayout) this.dialog.findViewById(R.id.referal_container);
        // Step 0 starts with only the name view showing.
        this.nameContainer.setVisibility(View.VISIBLE);
        this.captionContainer.setVisibility(View.GONE);
        this.referalContainer.setVisibility(View.GONE);
        Button button = (Button) this.dialog.findViewById(R.id.but_first);
        this.nextButton = button;
        button.setOnClickListener(new RegistrationNextClick(this));
        // At step 0 the second button reads Cancel; RegistrationNextClick relabels it Back on
        // later steps.
        this.nextButton.setText(c.a.getString(R.string.buttonNext));
        Button button2 = (Button) this.dialog.findViewById(R.id.but_second);
        this.backButton = button2;
        button2.setOnClickListener(new WizardNextClickListener(this));
        this.backButton.setText(c.a.getString(R.string.buttonCancelText));
        ((Button) this.dialog.findViewById(R.id.but_close)).setOnClickListener(new RegistrationDismissClickListener(this));
        this.dialog.setOnDismissListener(new RegistrationDismissListener(this));
        this.dialog.setOnCancelListener(new RegistrationCancelListener(this));
        this.dialog.show();
    }

    RegistrationDialog(CompletionListener listener2, byte unused) {
        this(listener2);
    }
}
