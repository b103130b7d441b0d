/*
 * Static wrapper around a single VK session, which is created when the class loads. Plain login
 * uses a VkLoginListener by default, while loginWithOptions uses a VkLoginCallback built from the
 * photo, text and flags.
 */
package com.garsanex.android.vegas.social;

import android.graphics.Bitmap;

public final class VkLogin
{
	static com.vk.api.VkApi vkSession = new com.vk.api.VkApi(org.cocos2d.g.c.a, "YOUR_VK_APP_ID", "touch");

	public static com.vk.api.VkApi getVkSession()
	{
		return vkSession;
	}

	public static void login(String message, String link, Bitmap photo, com.vk.api.VkListener listener)
	{
		// A null listener is replaced by a VkLoginListener carrying the same message, link and
		// photo.
		if (listener == null)
			listener = new VkLoginListener(message, link, photo);
		vkSession.login(listener);
	}

	public static boolean loginWithPhoto(String s, String s1, Bitmap bitmap)
	{
		return loginWithOptions(s, s1, bitmap, true, false);
	}

	public static boolean loginWithOptions(String message, String link, Bitmap photo, boolean attend, boolean silent)
	{
		// The constructor takes the photo first and the flags in the order silent, attend; the
		// method returns true whatever the outcome.
		VkLoginCallback vklogincallback = new VkLoginCallback(photo, message, link, silent, attend);
		vkSession.login(vklogincallback);
		return true;
	}

	public static void logout()
	{
		vkSession.logout(true);
	}
}
