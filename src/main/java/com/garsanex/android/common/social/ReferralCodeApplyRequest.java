/*
 * Relays the outcome of a referral-code apply call to an optional callback, and the owning
 * manager's shared error code decides whether that is success or error.
 */
package com.garsanex.android.common.social;

final class ReferralCodeApplyRequest extends SocialRequest
{
	final SocialManager owner;
	private final ResultCallback callback;
	
	ReferralCodeApplyRequest(SocialManager socialmanager, ResultCallback resultcallback)
	{
		super(socialmanager, false);
		owner = socialmanager;
		callback = resultcallback;
	}
	
	@Override
	public final void onSuccess(int httpCode, byte data[])
	{
		super.onSuccess(httpCode, data);
		// The error code is checked only after the base handler has processed the reply.
		if (owner.getErrorCode() == 0)
		{
			if (callback != null)
				callback.onSuccess(responseData);
		}
		else
			if (callback != null)
				callback.onError();
	}

	@Override
	public final void onFailure()
	{
		super.onFailure();
		if (callback != null)
			callback.onError();
	}
}
