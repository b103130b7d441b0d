/*
 * Posts to the wall of the uid captured at click time, once the RegistrationDialog it was handed
 * completes.
 */
package com.garsanex.android.vegas.dialogs;

final class GiftTask implements CompletionListener
{
	final GiftClickListener outer;
	
	private final String playerId;
	
	GiftTask(GiftClickListener gcl,String playerId)
	{ 
		this.outer = gcl;
		this.playerId = playerId;
	}
		public final void onCompleted()
		{
			SocialDialog.postToWall(this.playerId);
		}
}
