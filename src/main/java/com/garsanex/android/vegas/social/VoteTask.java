/*
 * Reply handler for SocialServerClient.sendVote. When the reply carries a zero error code it adds
 * a vote delta to the voted player's stored rating, and otherwise it reports an error to the
 * optional callback.
 */
package com.garsanex.android.vegas.social;

import com.garsanex.android.common.social.ResultCallback;
import com.garsanex.android.common.social.SocialManager;
import com.garsanex.android.common.social.SocialRequest;

final class VoteTask extends SocialRequest
{
	final SocialServerClient owner;
	private final int mode;
	private final String userId;
	private final ResultCallback callback;

	VoteTask(SocialServerClient social, SocialManager socialmanager, String s, ResultCallback resultcallback)
	{
		super(socialmanager, false);
		owner = social;
		// mode is fixed at 1, so the delta below is always +1 and a rating of 4 becomes 5.
		mode = 1;
		userId = s;
		callback = resultcallback;
	}

	@Override
	public final void onSuccess(int i, byte abyte0[])
	{
		super.onSuccess(i, abyte0);
		// errorCode is read from the owner after the superclass has handled the reply.
		if (owner.errorCode == 0)
		{
			int j = 0;
			if (mode == 1)
				j = 1;
			else
			if (mode == 2)
				j = -1;
			int k = j + owner.isFriend(userId);
			owner.setRating(userId, k);
			// The success callback receives a null result.
			if (callback != null)
				callback.onSuccess(null);
		} else
		if (callback != null)
			callback.onError();
	}

	@Override
	public final void onFailure()
	{
		// A transport failure reports onError, as a non-zero errorCode does.
		super.onFailure();
		if (callback != null)
			callback.onError();
	}
}
