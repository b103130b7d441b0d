/*
 * Timer task that fires one status poll on its manager, and StatusRequest then schedules the next
 * one.
 */
package com.garsanex.android.common.social;

import java.util.TimerTask;

final class RefreshTask extends TimerTask
{
	final SocialManager owner;
	
	RefreshTask(SocialManager socialmanager)
	{
		super();
		owner = socialmanager;
	}
	
	@Override
	public final void run()
	{
		owner.requestStatus();
	}
}
