package com.garsanex.android.vegas;

final class Action5900Task
	implements Callback
{

	Action5900Task()
	{
	}

	@Override
	public void execute()
	{
		// Runs access$5900 directly, unlike the 5700 and 5800 entries, which go through post.
		CheatMenu.access$5900();
	}
}
