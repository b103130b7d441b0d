/*
 * Builds and shows the screenshot sharing dialog when run: it fills in the title and text and
 * wires the close, Facebook, Twitter, VK and other-share buttons, whose listeners all get the same
 * bitmap and dialog. Each share listener dismisses the dialog after sharing, and the dismiss
 * listener set here then clears ScreenshotDialog.showing.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

final class ShowScreenshotTask implements Runnable {
    private final String text;
    private final String title;
    private final Bitmap image;
    
    ShowScreenshotTask(String title, String text, Bitmap image) {
        this.title = title;
        this.text = text;
        this.image = image;
    }
    
    @Override
    public final void run() {
        Activity ctx = c.h().b();
        Dialog dialog = new Dialog(ctx, R.style.SettingsDialogTheme);
        dialog.setContentView((int) R.layout.make_screenshot_view);
        // Key code 84 is swallowed, and other keys behave as usual.
        dialog.setOnKeyListener(new ScreenshotKeyListener());
        ((TextView) dialog.findViewById(R.id.title)).setText(this.title);
        ((TextView) dialog.findViewById(R.id.info_text)).setText(this.text);
        ((Button) dialog.findViewById(R.id.but_close)).setOnClickListener(new ScreenshotCloseListener(dialog));
        ((Button) dialog.findViewById(R.id.but_fb)).setOnClickListener(new FacebookShareListener(this.image, dialog));
        ((Button) dialog.findViewById(R.id.but_tw)).setOnClickListener(new TwitterShareListener(this.image, dialog));
        Button vk = (Button) dialog.findViewById(R.id.but_vk);
        // The listener is attached before the language check, so hiding the button only removes it
        // from view.
        vk.setOnClickListener(new VkShareListener(this.image, dialog));
        GameState.getInstance();
        // The VK button is hidden for every language except "ru".
        if (!GameState.getLanguage().equals("ru")) {
            vk.setVisibility(View.GONE);
        }
        ((Button) dialog.findViewById(R.id.but_third)).setOnClickListener(new ThirdPartyShareListener(this.image, dialog));
        // This is set before show, so every dismissal, including one from a share button, resets
        // the showing flag.
        dialog.setOnDismissListener(new ScreenshotDismissListener());
        dialog.show();
    }
}
