package com.garsanex.android.vegas.social;

import android.app.Activity;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.dialogs.AlertDialog2;

/**
 * The VK session VkUploadTask works on (VkLogin's), and the alert it shows when a step fails.
 */
final class VkShare {
	static final com.vk.api.VkApi vkSession = VkLogin.vkSession;

	static void showError() {
		Activity activity = org.cocos2d.g.c.b();
		String s = activity.getString(R.string.error);
		String s1 = activity.getString(R.string.buttonOkText);
		String s2 = activity.getString(R.string.soc_vk_connectionError);
		AlertDialog2.showAlert(s, s2, s1, null);
	}
}
