/*
 * Posted by PhotoShareCallback for each of its b(), c(), d() and e() callbacks; run shows an alert
 * with the error title, the screenshot-upload error text and a close button.
 */
package com.garsanex.android.vegas.social;

import android.app.Activity;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.dialogs.AlertDialog2;

final class PhotoErrorRunnable implements Runnable {
	final PhotoShareCallback owner;
	
	PhotoErrorRunnable(PhotoShareCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		org.cocos2d.g.c.h();
		Activity activity = org.cocos2d.g.c.b();
		String infoCaption = activity.getString(R.string.error);
		String buttonText  = activity.getString(R.string.buttonCloseText);
		AlertDialog2.showAlert(infoCaption, activity.getString(R.string.screenshotUploadedError), buttonText, null);			
	}
}
