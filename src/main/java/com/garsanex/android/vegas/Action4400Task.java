package com.garsanex.android.vegas;

/**
 * Callback wrapper so a cheat menu entry can run CheatMenu.showValentineResources.
 */
final class Action4400Task
	implements Callback
{

	Action4400Task()
	{
	}

	@Override
	public void execute()
	{
		CheatMenu.showValentineResources();
	}
}
