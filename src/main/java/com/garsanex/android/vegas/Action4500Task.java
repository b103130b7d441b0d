package com.garsanex.android.vegas;

/**
 * Callback wrapper so a cheat menu entry can run CheatMenu.showXmasResources.
 */
final class Action4500Task
	implements Callback
{

	Action4500Task()
	{
	}

	@Override
	public void execute()
	{
		CheatMenu.showXmasResources();
	}
}
