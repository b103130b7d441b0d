/*
 * Builds and shows the captcha prompt at once: the web view loads captchaUrl, and the submit
 * button resends requestURL with the sid and the typed answer through this object's httpGet.
 * Because it uses VkApi's no-argument constructor, only httpGet, which needs no context or
 * storage, works on it.
 */
package com.vk.api;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

public final class CaptchaDialog extends VkApi
{
	public CaptchaDialog(String captchaUrl, String captcha_sid, Context context, String requestURL) {
		Dialog myDialog = new Dialog(context);
		myDialog.setContentView(CaptchaLayoutIds.captchaLayout);

		Log.e("captchaURL", captchaUrl);

		((WebView) myDialog.findViewById(CaptchaViewIds.captchaWebView)).loadUrl(captchaUrl);
		EditText inputEditText = (EditText) myDialog.findViewById(CaptchaViewIds.captchaInput);

		Button btn = (Button) myDialog.findViewById(CaptchaViewIds.submitButton);
		btn.setOnClickListener(new CaptchaSubmitListener(this, inputEditText, requestURL, captcha_sid, myDialog));
		myDialog.show();
	}
}
