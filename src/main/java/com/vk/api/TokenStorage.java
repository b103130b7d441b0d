package com.vk.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the VK login in the app's preferences. getTokens returns token, expiry and user id in the
 * order saveTokens takes them.
 */
final class TokenStorage
{
	private final SharedPreferences prefs;

	TokenStorage(Context context) {
		prefs = context.getSharedPreferences("VkTokens", Context.MODE_PRIVATE);
	}

	void saveTokens(String token, String expires, String uid) {
		prefs.edit().putString("token", token).putString("expires", expires).putString("uid", uid).commit();
	}

	String[] getTokens() {
		return new String[] {prefs.getString("token", null), prefs.getString("expires", null), prefs.getString("uid", null)};
	}

	void clear() {
		prefs.edit().clear().commit();
	}
}
