/*
 * Replaces any failed page in the blog web view with BlogDialog's error page, and sends every
 * tapped link to an ACTION_VIEW intent instead of loading it.
 */
package com.garsanex.android.vegas.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.cocos2d.g.c;

final class BlogWebViewClient extends WebViewClient
{
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        String error = BlogDialog.buildErrorPage();
        BlogDialog.webView.loadData(error, "text/html", "utf-8");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Declaring the intent
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        c.a.startActivity(intent);

        // Returning true stops the web view from also loading the link itself.
        return true;
    }
}
