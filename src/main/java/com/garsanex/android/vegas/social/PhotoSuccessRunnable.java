/*
 * Queued by PhotoShareCallback's a() after the photo counter is bumped; run shows an alert with
 * the info title, the screenshot-uploaded text and an OK button.
 */
package com.garsanex.android.vegas.social;

import android.app.Activity;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.dialogs.AlertDialog2;

final class PhotoSuccessRunnable implements Runnable {
	final PhotoShareCallback owner;
	
	PhotoSuccessRunnable(PhotoShareCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		org.cocos2d.g.c.h();
		Activity activity = org.cocos2d.g.c.b();
		String infoCaption = activity.getString(R.string.infoTitleText);
		String buttonText  = activity.getString(R.string.buttonOkText);
		AlertDialog2.showAlert(infoCaption, activity.getString(R.string.screenshotUploadedText), buttonText, null);
	}
}
