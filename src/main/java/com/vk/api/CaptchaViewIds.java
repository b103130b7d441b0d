/*
 * Holds the view ids CaptchaDialog looks up: submit button, answer field and captcha web view.
 */
package com.vk.api;

public final class CaptchaViewIds
{
	public static final int submitButton;
	public static final int captchaInput;
	public static final int captchaWebView;

	static {
		submitButton = 2131230834;
		captchaInput = 2131230833;
		captchaWebView = 2131230805;
	}
}
