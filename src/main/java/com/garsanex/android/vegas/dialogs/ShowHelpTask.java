/*
 * Builds and shows the help dialog. It holds a WebView that loads help.html from the asset folder
 * named by the localized_assets_folder string, and a close button wired to CloseHelpListener.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

final class ShowHelpTask implements Runnable {
    @Override
    public final void run() {
        Dialog dialog = new Dialog(c.h().b(), R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.help_view);
        dialog.setOnKeyListener(new HelpMenuKeyListener());

        WebView web = (WebView)dialog.findViewById(R.id.webview);
        web.setBackgroundColor(Color.rgb(163, 240, 246));

        WebSettings settings = web.getSettings();
        // Turns off saved passwords, saved form data and zoom for the help page.
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setSupportZoom(false);

        web.loadUrl("file:///android_asset/" + c.h().b().getString(R.string.localized_assets_folder) + "/help.html");
        Button but = (Button) dialog.findViewById(R.id.but_close);
        but.setOnClickListener(new CloseHelpListener(dialog));

        dialog.show();
    }
}
