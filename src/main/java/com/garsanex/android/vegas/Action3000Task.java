package com.garsanex.android.vegas;

/**
 * Callback wrapper so a cheat menu entry can run CheatMenu.startBuyItem.
 */
final class Action3000Task
	implements Callback
{

	Action3000Task()
	{
	}

	@Override
	public void execute()
	{
		CheatMenu.startBuyItem();
	}
}
