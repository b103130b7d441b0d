/*
 * Base for TwitterStatusRequest and TwitterPhotoRequest, where only a(Bundle) can be overridden.
 * a() does nothing, and a(d) shows a network-error alert from the activity in c.a. a(o) only
 * prints the stack trace, so that case shows the user nothing.
 */
package com.garsanex.android.vegas.social;

import android.app.Activity;
import android.os.Bundle;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.dialogs.AlertDialog2;

class TwitterRequestListener implements com.b.a.n {
	@Override
	public void a(Bundle values) {}
	
	@Override
	public final void a() {}
	
	@Override
	public final void a(com.b.a.d error) {
		Activity activity = org.cocos2d.g.c.a;
		String errorCaption = activity.getString(R.string.errorConnection);
		String buttonText   = activity.getString(R.string.buttonCloseText);
		AlertDialog2.showAlert(errorCaption, activity.getString(R.string.networkErrorText), buttonText, null);
	}	
	
	@Override
	public final void a(com.b.a.o e) {
		e.printStackTrace();
	}
}
