/*
 * Login listener used by VkLogin.login when no listener is given. A parsed success starts a second
 * login through loginWithOptions with the same message, link and photo, then tells GameState that
 * VK registration happened. A failure or an unparsable response shows an error alert and logs the
 * session out.
 */
package com.garsanex.android.vegas.social;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.dialogs.AlertDialog2;

import org.cocos2d.g.c;

final class VkLoginListener implements com.vk.api.VkListener
{
	private final String message;
	private final String link;
	private final Bitmap photo;
	private final boolean silent;

	VkLoginListener(String message, String link, Bitmap photo)
	{
		this.message = message;
		this.link = link;
		this.photo = photo;
		// Always true for this listener, so the follow-up login built below is silent.
		silent = true;
	}

	/**
	 * Failure path: shows the connection-error alert, then calls vkSession.logout(false).
	 */
	@Override
	public final void onFailure()
	{
		Log.v("VK", "Failure: didn't logged in");
		c director = c.h();
		Activity activity = director.b();
		String s = activity.getString(R.string.error);
		String s1 = activity.getString(R.string.buttonOkText);
		String s2 = activity.getString(R.string.soc_vk_connectionError);
		AlertDialog2.showAlert(s, s2, s1, null);
		VkLogin.vkSession.logout(false);
	}

	@Override
	public final void onSuccess(String s)
	{
		// A null response does nothing at all, neither success nor failure handling.
		if (s != null)
		{
			boolean parseLoginResponse = VkLogin.vkSession.parseLoginResponse(s);
			if (parseLoginResponse)
			{
				Log.v("VK", "Success: logged in");
				// Starts a new login with a VkLoginCallback, with attend false, before GameState
				// is notified.
				VkLogin.loginWithOptions(message, link, photo, false, silent);
				GameState.getInstance().onVkRegistered();
			}
			else
			{
				// A response the session cannot parse is handled exactly like a login failure.
				this.onFailure();
			}
		}
	}
}
