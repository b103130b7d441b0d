/*
 * Holds the layout id that CaptchaDialog passes to setContentView.
 */
package com.vk.api;

public final class CaptchaLayoutIds
{
	public static final int captchaLayout;

	static {
		captchaLayout = 2130903051;
	}
}
