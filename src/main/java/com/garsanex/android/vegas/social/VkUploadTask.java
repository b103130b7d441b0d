/*
 * Runs on a thread started by VkLoginCallback. It checks the token through
 * VkShare.vkSession.parseLoginResponse, encodes the bitmap as PNG and passes the bytes to
 * uploadPhoto. A false from either call shows VkShare's error. A true upload shows a dialog only
 * when showResult is set, with its text chosen by referral.
 */
package com.garsanex.android.vegas.social;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.dialogs.AlertDialog2;

import java.io.ByteArrayOutputStream;

final class VkUploadTask implements Runnable {
	final VkLoginCallback owner;
	private final boolean showResult;
	private final String token;
	private final Bitmap bitmap;
	private final String title;
	private final String description;
	private final boolean referral;
	
	VkUploadTask(VkLoginCallback owner, String token, Bitmap bitmap, String title, String description, boolean referral, boolean showResult) {
		this.owner       = owner;
		this.token       = token;
		this.bitmap      = bitmap;
		this.title       = title;
		this.description = description;
		this.referral    = referral;
		this.showResult  = showResult;
	}
	
	@Override
	public final void run() {
		// A null token ends the task with no dialog at all.
		if (token != null) {
			if (VkShare.vkSession.parseLoginResponse(token)) {
				Log.v("VK", "Success: logged in (util)");

				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				// PNG is lossless, so the quality value 100 has no effect here.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
				byte[] byteArray = stream.toByteArray();
				
				if (VkShare.vkSession.uploadPhoto(title, description, byteArray, referral)) {
					if (showResult) {
						org.cocos2d.g.c.h();
						Activity activity = org.cocos2d.g.c.b();
						String infoCaption = activity.getString(R.string.infoTitleText);
						String buttonText  = activity.getString(R.string.buttonOkText);
						
						// A true referral picks the referral-code text; otherwise the plain
						// screenshot-uploaded text is shown.
						AlertDialog2.showAlert(
							infoCaption,
							referral ? activity.getString(R.string.vk_after_sharing_referal_code) : activity.getString(R.string.screenshotUploadedTextVK),
							buttonText, 
							null
							);
					}	
				} else {
					VkShare.showError();
				}
			} else {
				VkShare.showError();
			}
		}		
	}
}
