package com.garsanex.android.vegas;

/**
 * Callback wrapper so a cheat menu entry can run CheatMenu.showHalloweenResources.
 */
final class Action4200Task
	implements Callback
{

	Action4200Task()
	{
	}

	@Override
	public void execute()
	{
		CheatMenu.showHalloweenResources();
	}
}
