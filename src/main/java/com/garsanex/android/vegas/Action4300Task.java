package com.garsanex.android.vegas;

/**
 * Callback wrapper so a cheat menu entry can run CheatMenu.access$4300.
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
		CheatMenu.access$4300();
	}
}
