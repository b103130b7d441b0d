package com.garsanex.android.vegas;

final class Action5800Task
	implements Runnable
{

	Action5800Task(PostAction5800Task postaction5800task)
	{
		owner = postaction5800task;
	}
	final PostAction5800Task owner;

	@Override
	public void run()
	{
		// Runs the work that PostAction5800Task handed to post.
		CheatMenu.showBuildingsDiscount();
	}
}
