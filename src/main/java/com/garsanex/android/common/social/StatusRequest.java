/*
 * Handles each status poll reply and always schedules the next poll, so polling continues after
 * success, a server error or a transport failure.
 */
package com.garsanex.android.common.social;

import java.util.HashMap;

final class StatusRequest extends SocialRequest
{
	final SocialManager owner;
	
	StatusRequest(SocialManager socialmanager)
	{
		super(socialmanager, true);
		owner = socialmanager;
	}
	
	@Override
	public final void onSuccess(int httpCode, byte data[])
	{
		super.onSuccess(httpCode, data);
		if (owner.getErrorCode() == 0)
		{
			HashMap response = (HashMap)responseData;
			if (response != null) {
				owner.updateRetryIndex(owner.handleStatusReply(response));
			}
		}
		owner.scheduleRefresh();
	}

	@Override
	public final void onFailure()
	{
		// A failure resets to the shortest delay.
		owner.updateRetryIndex(true);
		owner.scheduleRefresh();
	}
}
