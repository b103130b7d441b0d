/*
 * Builds and shows the blog dialog when run, as posted by BlogDialog.show(). It wires the tab and
 * close buttons, sets up the static web view and loads the remembered tab.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garsanex.android.vegas.R;

import org.cocos2d.g.c;

final class BlogShowTask implements Runnable
{
    @Override
    public void run()
    {
        Activity activity = c.h().b();

        // Creating and configuring the dialog
        final Dialog dialog = new Dialog(activity, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.blog_view);
        dialog.setOnKeyListener(new BlogKeyListener());

        RadioGroup buttons = (RadioGroup) dialog.findViewById(R.id.tabs);
        // Checks the remembered tab so the selected button matches the page loaded below.
        buttons.check(BlogDialog.selectedTab);

        ((RadioButton) dialog.findViewById(R.id.GameBlog)).setOnClickListener(new GameBlogTabListener());
        ((RadioButton) dialog.findViewById(R.id.MoreGames)).setOnClickListener(new MoreGamesTabListener());

        // This must be set before loadTab, which loads into this static field.
        BlogDialog.webView = (WebView) dialog.findViewById(R.id.webview);
        BlogDialog.webView.setBackgroundColor(Color.rgb(163, 240, 246));
        // Routes load errors to the error page and link taps to outside apps.
        BlogDialog.webView.setWebViewClient(new BlogWebViewClient());

        WebSettings settings = BlogDialog.webView.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);

        BlogDialog.loadTab(BlogDialog.selectedTab);

        Button cancelButton = (Button) dialog.findViewById(R.id.but_close);
        cancelButton.setOnClickListener(new DismissDialogListener(dialog));

        // Without this listener, blogShowing would stay true and show() would never open the
        // dialog again.
        dialog.setOnDismissListener(new BlogDismissListener());
        dialog.show();
    }
}
