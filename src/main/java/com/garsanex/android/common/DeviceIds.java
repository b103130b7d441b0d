package com.garsanex.android.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * Ids sent with the server requests. The unique id is made once per install and kept in the
 * application prefs; the device guid is derived from ANDROID_ID.
 */
public final class DeviceIds {

	public static String getUniqueId(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("ApplicationPrefsFile", Context.MODE_PRIVATE);
		String id = prefs.getString("uniq", null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			prefs.edit().putString("uniq", id).commit();
		}
		return id;
	}

	public static String getDeviceGuid(Context context)
	{
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes()).toString();
	}
}
