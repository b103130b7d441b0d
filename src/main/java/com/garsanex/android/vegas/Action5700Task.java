package com.garsanex.android.vegas;

final class Action5700Task
	implements Runnable
{

	Action5700Task(PostAction5700Task postaction5700task)
	{
		owner = postaction5700task;
	}
	final PostAction5700Task owner;

	@Override
	public void run()
	{
		// Runs the work that PostAction5700Task handed to post.
		CheatMenu.showRegionDiscount();
	}
}
