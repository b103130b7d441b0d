/*
 * Generic text prompt. show posts TextInputDialogTask through c.h().e(), and the task's run calls
 * the constructor with the captured arguments. The constructor gives three buttons their own
 * listeners, each reporting to the shared TextInputCallback and then dismissing, and adds a cancel
 * listener. Optional texts that are null hide their views. The callback may be null, and every
 * listener checks for null before calling it.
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

public final class TextInputDialog {
    /**
     * Package-visible and final so the button listeners can dismiss it and read the edit field
     * through it.
     */
    final Dialog dialog;

    public static void show(String title, String message, String caption,
                            String hint, TextInputCallback callback) {
        c.h().e().post(new TextInputDialogTask(title, message, caption, hint, callback));
    }

    TextInputDialog(String title, String message, String caption,
                    String hint, TextInputCallback callback) {
        Activity activity = c.h().b();
        dialog = new Dialog(activity, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.text_input_view);
        dialog.setOnKeyListener(new TextInputKeyBlocker(this));

        Button but_first = (Button) dialog.findViewById(R.id.but_first);
        Button but_second = (Button) dialog.findViewById(R.id.but_second);
        Button but_close = (Button) dialog.findViewById(R.id.but_close);

        // but_first confirms with the text; but_second and but_close both report onDismiss and
        // differ only in their listener classes.
        but_first.setOnClickListener(new TextInputConfirmListener(this, callback));
        but_second.setOnClickListener(new TextInputSecondListener(this, callback));
        but_close.setOnClickListener(new TextInputCloseListener(this, callback));

        // Back-key cancellation, under Dialog's default cancelable setting, reaches onCancel
        // rather than onDismiss.
        dialog.setOnCancelListener(new TextInputCancelListener(this, callback));

        TextView titleView = (TextView) dialog.findViewById(R.id.textinput_title);
        // A null title hides the view with GONE so it takes no space, while an empty string still
        // shows an empty view.
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        TextView msgView = (TextView) dialog.findViewById(R.id.textinput_caption);
        if (message != null) {
            msgView.setText(message);
        } else {
            msgView.setVisibility(View.GONE);
        }

        TextView textView = (TextView) dialog.findViewById(R.id.textinput_text);
        if (caption != null) {
            textView.setText(caption);
        } else {

            // A null caption hides both the text and its enclosing description layout, removing
            // the whole block.
            RelativeLayout descriptionLayout = (RelativeLayout) dialog.findViewById(R.id.layout_description1);
            textView.setVisibility(View.GONE);
            descriptionLayout.setVisibility(View.GONE);
        }

        EditText editView = (EditText) dialog.findViewById(R.id.textinput_edit);
        // A null hint leaves whatever hint the layout defines.
        if (hint != null) {
            editView.setHint(hint);
        }

        // show comes last, so the dialog appears with every listener and text already in place.
        dialog.show();
    }
}
