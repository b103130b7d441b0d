package com.garsanex.android.vegas;

/**
 * Callback wrapper so a cheat menu entry can run CheatMenu.startBuySet.
 */
final class Action3100Task
	implements Callback
{

	Action3100Task()
	{
	}

	@Override
	public void execute()
	{
		CheatMenu.startBuySet();
	}
}
