package com.vk.api;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the VK login page. When it redirects to blank.html, the dialog closes and the listener
 * gets the whole redirect URL (the token is in its fragment), or a failure when it carries none.
 */
final class AuthDialog extends Dialog
{
	AuthDialog(Context context, String url, final VkListener listener) {
		super(context);
		WebView web = new WebView(context);
		web.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String page, Bitmap favicon) {
				if (page.startsWith("http://api.vk.com/blank.html") && isShowing()) {
					dismiss();
					if (page.contains("access_token="))
						listener.onSuccess(page);
					else
						listener.onFailure();
				}
			}
		});
		setContentView(web);
		web.loadUrl(url);
	}
}
