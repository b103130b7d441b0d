/*
 * Queued by TwitterResponseHandler's a(), b() and c(). run shows an alert titled with the error
 * string, with the connection-error text as its message and a close button.
 */
package com.garsanex.android.vegas.social;

import android.app.Activity;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.dialogs.AlertDialog2;

final class TwitterErrorRunnable implements Runnable {
	final TwitterResponseHandler owner;
	
	TwitterErrorRunnable(TwitterResponseHandler owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		org.cocos2d.g.c.h();
		Activity activity = org.cocos2d.g.c.b();
		String errorCaption = activity.getString(R.string.error);
		String buttonText   = activity.getString(R.string.buttonCloseText);
		AlertDialog2.showAlert(errorCaption, activity.getString(R.string.errorConnection), buttonText, null);
	}
}
