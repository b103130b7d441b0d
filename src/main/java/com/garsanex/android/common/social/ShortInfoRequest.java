/*
 * Handles the reply to a short-info request by parsing the response list into record maps and
 * passing the first one to the optional callback. A server error code only calls onError. An empty
 * or unparseable reply sets the connection-failed code, posts an error message and then calls
 * onError.
 */
package com.garsanex.android.common.social;

import java.util.ArrayList;
import java.util.HashMap;

final class ShortInfoRequest extends SocialRequest
{
	final SocialManager owner;
	private final ResultCallback callback;
	
	ShortInfoRequest(SocialManager socialmanager, ResultCallback resultcallback)
	{
		super(socialmanager, false);
		owner = socialmanager;
		callback = resultcallback;
	}
	
	@Override
	public final void onSuccess(int httpCode, byte data[])
	{
		ArrayList result;
		HashMap userData;
		
		super.onSuccess(httpCode, data);
		if (owner.getErrorCode() != 0)
		{
			if (callback != null)
				callback.onError();
			return;
		}
		ArrayList response = (ArrayList)responseData;
		
		if(response != null)
		{
			result = owner.parseRecords(response);
			
			if (result.size() > 0)
			{
				userData = (HashMap)result.get(0);
				if (callback != null)
					callback.onSuccess(userData);
			}
			else
			{
				// Every record lacked id or data, or none of them parsed as JSON.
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
