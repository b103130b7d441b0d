package com.garsanex.android.vegas;

/**
 * Callback wrapper so a cheat menu entry can run CheatMenu.showThanksgivingResources.
 */
final class Action4300Task
	implements Callback
{

	Action4300Task()
	{
	}

	@Override
	public void execute()
	{
		CheatMenu.showThanksgivingResources();
	}
}
