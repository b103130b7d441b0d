/*
 * Shows an alert dialog with a title, a message, up to two labelled buttons and a close button.
 * Each of the four static show methods wraps its arguments in a task object and passes it to post
 * on the object returned by c.h().e(), so nothing is built during the call itself. The private
 * constructor builds and shows the dialog, and the package-private constructor that takes an extra
 * byte only forwards to it. A null button title hides that button. The close button and the
 * dialog's cancel path both receive the third callback.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

public final class AlertDialog2 {
    /**
     * Static, so one flag is shared by every alert rather than held per dialog; the shown code
     * only reads it, through isShowing.
     */
    static boolean showing = false;

    public static boolean isShowing() {
        return showing;
    }

    /**
     * Single-button variant; the dialog is not created here, only a task is handed to post.
     */
    public static void showAlert(String title, String message, String buttonText, CancelCallback callback) {
        c.h().e().post(new DelayedMessageDialog(title, message, buttonText, callback));
    }

    /**
     * Two-button variant with one callback per button; like the others, it only hands a task to
     * post.
     */
    public static void showTwoButtonAlert(String str1, String str2, String str3, CancelCallback localCancelCallback1, String str4, CancelCallback localCancelCallback2) {
        c.h().e().post(new DelayedAlertTask(str1, str2, str3, localCancelCallback1, str4, localCancelCallback2));
    }

    /**
     * Takes a third callback in addition to the two button callbacks.
     */
    public static void showThreeButtonAlert(String str1, String str2, String str3, CancelCallback localCancelCallback1, String str4, CancelCallback localCancelCallback2, CancelCallback localCancelCallback3) {
        c.h().e().post(new AlertDialogCreateTask(str1, str2, str3, localCancelCallback1, str4, localCancelCallback2, localCancelCallback3));
    }

    /**
     * Same parameter shape as showTwoButtonAlert but wraps the arguments in a different task
     * class.
     */
    public static void showDualAlert(String str1, String str2, String str3, CancelCallback localCancelCallback1, String str4, CancelCallback localCancelCallback2) {
        c.h().e().post(new ShowConfirmTask(str1, str2, str3, localCancelCallback1, str4, localCancelCallback2));
    }


    private AlertDialog2(String title, String description, String firstTitle, CancelCallback firstCallback, String secondTitle, CancelCallback secondCallback, CancelCallback paramCancelCallback3, boolean paramBoolean) {
        c.h();
        Activity activity = c.b();
        Dialog dialog = new Dialog(activity, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.alert_view);
        // The key listener receives this instance, not the dialog.
        dialog.setOnKeyListener(new AlertDialogKeyListener(this));

        Button firstButton = (Button) dialog.findViewById(R.id.but_first);
        Button secondButton = (Button) dialog.findViewById(R.id.but_second);

        // A null first title removes the button entirely, so no listener is attached to it.
        if (firstTitle != null) {
            firstButton.setText(firstTitle);
            firstButton.setOnClickListener(new AlertDialogDismissListener(this, dialog, firstCallback));
            // The two button backgrounds are swapped only when both buttons are shown and the flag
            // is true. For example, with titles "Yes" and "No" and the flag set, "Yes" gets the
            // second button's background and "No" gets the first's. With a null second title,
            // nothing is swapped.
            if ((secondTitle != null) && (paramBoolean)) {
                Drawable localDrawable = firstButton.getBackground();
                firstButton.setBackgroundDrawable(secondButton.getBackground());
                secondButton.setBackgroundDrawable(localDrawable);
            }
        } else {
            // The hidden button takes no space.
            firstButton.setVisibility(View.GONE);
        }

        // As with the first button, a null second title hides the button, and secondCallback is
        // never attached.
        if (secondTitle != null) {
            secondButton.setText(secondTitle);
            secondButton.setOnClickListener(new ConfirmButtonListener(this, dialog, secondCallback));
        } else {
            secondButton.setVisibility(View.GONE);
        }

        ((Button) dialog.findViewById(R.id.but_close)).setOnClickListener(
                new DialogDismissClickListener(this, dialog, paramCancelCallback3));

        TextView titleView = (TextView) dialog.findViewById(R.id.title);
        TextView textView = (TextView) dialog.findViewById(R.id.info_text);

        titleView.setText(title);
        textView.setText(description);

        // The third callback serves both the close button and any cancel of the dialog, so both
        // routes lead to the same callback.
        dialog.setOnCancelListener(new CancelCallbackListener(this, paramCancelCallback3));
        dialog.show();
    }

    /**
     * The byte argument is ignored; it only gives a non-private way to reach the private
     * constructor.
     */
    AlertDialog2(String title, String description, String firstTitle, CancelCallback firstCallback, String secondTitle, CancelCallback secondCallback, CancelCallback paramCancelCallback3, boolean paramBoolean, byte paramByte) {
        this(title, description, firstTitle, firstCallback, secondTitle, secondCallback, paramCancelCallback3, paramBoolean);
    }
}
