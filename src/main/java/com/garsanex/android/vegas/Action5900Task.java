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
		// Runs startMoneyPack directly, unlike the 5700 and 5800 entries, which go through post.
		CheatMenu.startMoneyPack();
	}
}
