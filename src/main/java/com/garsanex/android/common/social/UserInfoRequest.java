/*
 * Handles a userInfo reply by caching the returned map under its uid and following it with a
 * short-info request, which reports to the callback. A server error code only calls onError. A
 * reply without a map or uid sets the connection-failed code, shows the error and calls onError.
 */
package com.garsanex.android.common.social;

import java.util.HashMap;

final class UserInfoRequest extends SocialRequest
{
	final SocialManager owner;
	
	private final ResultCallback callback;
	
	UserInfoRequest(SocialManager socialmanager, ResultCallback resultcallback)
	{
		super(socialmanager, false);
		owner = socialmanager;		
		callback = resultcallback;
	}
	
	@Override
	public final void onSuccess(int httpCode, byte data[])
	{
		super.onSuccess(httpCode, data);
		if (owner.getErrorCode() != 0)
		{
			if (callback != null)
				callback.onError();
			return;
		}
		HashMap response = (HashMap)responseData;
		if (response != null) {
			String uid = (String)response.get("uid");
			if (uid != null)
			{
				owner.updatePlayer(uid, response);
				// The callback is passed on here, not called.
				owner.requestShortInfo(uid, callback);
			}
			else
			{
				owner.setErrorCode(0x4000000);
			}
		}
		else
		{
			owner.setErrorCode(0x4000000);
		}
		if (owner.getErrorCode() != 0)
		{
			owner.showError(null);
			if (callback != null)
				callback.onError();
			return;
		}
	}

	
	@Override
	public final void onFailure()
	{
		super.onFailure();
		if (callback != null)
			callback.onError();
	}
}
