/*
 * Base listener for the session.a calls in PhotoShare. a(Bundle) is the only overridable hook, and
 * FeedPostRequest and PhotoUploadRequest override it. a() and a(i) do nothing, and a(e) shows a
 * connection-error alert using the activity in c.a.
 */
package com.garsanex.android.vegas.social;

import android.app.Activity;
import android.os.Bundle;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.dialogs.AlertDialog2;

class SocialRequestListener implements com.a.a.h {
	@Override
	public void a(Bundle values) {}
	
	@Override
	public final void a() {}
	@Override
	public final void a(com.a.a.i e) {}
	
	@Override
	public final void a(com.a.a.e error) {
		Activity activity = org.cocos2d.g.c.a;
		String errorCaption = activity.getString(R.string.errorConnection);
		String buttonText   = activity.getString(R.string.buttonCloseText);
		AlertDialog2.showAlert(errorCaption, activity.getString(R.string.networkErrorText), buttonText, null);
	}	
}
