/*
 * Builds and shows a change-name dialog with an optional title, caption, description, hint,
 * prefilled text and a price line. showChangePlayerName does not build the dialog itself; it posts
 * a ChangePlayerNameDialogTask through c.h().e(). That task calls the package-private constructor,
 * which inflates the layout, attaches the key, button and cancel listeners and shows the dialog.
 * Each listener gets this object and the same callback, and reaches the underlying Dialog through
 * the dialog field.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

public final class ChangePlayerNameDialog {
    /**
     * The Android Dialog shown by this wrapper. Listeners in this package dismiss it directly
     * through this field.
     */
    final Dialog dialog;

    /**
     * Any string argument may be null to hide or skip its part of the dialog. The callback may
     * also be null, in which case the buttons only close the dialog.
     */
    public static void showChangePlayerName(final String instruction,
            final String caption, final String message, final String editHint,
            final String text, final int price,
            final TextInputCallback callback) {
        c.h()
                .e()
                .post(
                        new ChangePlayerNameDialogTask(instruction, caption,
                                message, editHint, text, price, callback));
    }

    private ChangePlayerNameDialog(final String instruction, final String caption, final String newMessage,
            final String editHint, final String text, final int price,
            final TextInputCallback textInputCallback) {
        Activity activity = c.h().b();
        dialog = new Dialog(activity, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.change_player_name_view);
        dialog.setOnKeyListener(new ChangePlayerNameKeyListener(this));
        // Both but_first and but_second are wired. Only but_first reads the entered text;
        // but_second reports onDismiss, like the close button.
        Button confirmButton = (Button) dialog.findViewById(R.id.but_first);
        confirmButton.setOnClickListener(new ChangePlayerNameConfirmClickListener(this, textInputCallback));
        ((Button) dialog.findViewById(R.id.but_second)).setOnClickListener(new ChangePlayerNameSecondClickListener(this, textInputCallback));
        ((Button) dialog.findViewById(R.id.but_close)).setOnClickListener(new ChangePlayerNameCloseClickListener(this, textInputCallback));
        dialog.setOnCancelListener(new ChangePlayerNameCancelListener(this, textInputCallback));
        TextView titleLabel = (TextView) dialog.findViewById(R.id.textinput_title);
        if (instruction != null) {
            titleLabel.setText(instruction);
        } else {
            titleLabel.setVisibility(View.GONE);
        }
        TextView messageLabel = (TextView) dialog.findViewById(R.id.textinput_caption);
        if (caption != null) {
            messageLabel.setText(caption);
        } else {
            messageLabel.setVisibility(View.GONE);
        }

        TextView nCostLabel = (TextView) dialog.findViewById(R.id.soc_text_ncost);
        // A price of 0 hides the currency icon and shows the free-price string. Any other value,
        // including a negative one, is shown as its number, so 150 shows "150".
        if (price == 0) {
            dialog.findViewById(R.id.soc_img_ncost).setVisibility(View.GONE);
            nCostLabel.setText(R.string.soc_freePriceText);
        } else {
            nCostLabel.setText(String.valueOf(price));
        }

        TextView updatedLabel = (TextView) dialog.findViewById(R.id.textinput_text);
        if (newMessage != null) {
            updatedLabel.setText(newMessage);
        } else {
            // With no description text, both the text view and its enclosing layout are hidden, so
            // no empty block remains.
            RelativeLayout soc_layout_description1 = (RelativeLayout) dialog
                    .findViewById(R.id.layout_description1);
            updatedLabel.setVisibility(View.GONE);
            soc_layout_description1.setVisibility(View.GONE);
        }
        EditText editField = (EditText) dialog.findViewById(R.id.textinput_edit);
        if (editHint != null) {
            editField.setHint(editHint);
        }
        // The hint is set first and the prefilled text after it, so a non-null text replaces the
        // visible hint.
        if (text != null) {
            editField.setText(text);
        }
        dialog.show();
    }

    /**
     * Package-private entry used by ChangePlayerNameDialogTask. The byte argument is ignored and
     * only sets this signature apart from the private constructor.
     */
    ChangePlayerNameDialog(String instruction, String caption, String message, String editHint, String text, int price,
            TextInputCallback textInputCallback, byte byte0) {
        this(instruction, caption, message, editHint, text, price,
                textInputCallback);
    }
}
