/*
 * Click handler for the captcha submit button: it appends the captcha sid and the URL-encoded
 * answer to the original request, sends it through the dialog's httpGet, then closes the dialog.
 */
package com.vk.api;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import java.net.URLEncoder;

final class CaptchaSubmitListener
		implements View.OnClickListener
{
	final CaptchaDialog captchaDialog;

	private final EditText input;
	private final String requestUrl;
	private final String captchaSid;
	private final Dialog dialog;

	CaptchaSubmitListener(CaptchaDialog captchaDialog, EditText input, String requestUrl, String captchaSid, Dialog dialog) {
		this.captchaDialog = captchaDialog;
		this.input = input;
		this.requestUrl = requestUrl;
		this.captchaSid = captchaSid;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		String text = null;
		text = this.input.getText().toString();
		if (text != null) {
			StringBuilder constructor = new StringBuilder(200);
			// requestUrl already has a query, so both parameters start with "&"; an answer of "ab
			// c" adds "&captcha_sid=S&captcha_key=ab+c".
			constructor.append(this.requestUrl);
			constructor.append("&captcha_sid="+this.captchaSid);
			constructor.append("&captcha_key="+URLEncoder.encode(text));
			this.captchaDialog.httpGet(constructor.toString());
			// The logged copy replaces the access_token value with *** up to the next "&".
			Log.v("Captcha", "request with captcha: "+constructor.toString().replaceAll("access_token=[^&]*", "access_token=***"));
		}
		// Runs on every click, whether or not a request was sent.
		this.dialog.dismiss();
	}
}
