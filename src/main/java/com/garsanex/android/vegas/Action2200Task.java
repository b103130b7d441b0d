package com.garsanex.android.vegas;

/**
 * Callback wrapper so a cheat menu entry can run CheatMenu.access$2200.
 */
final class Action2200Task
	implements Callback
{

	Action2200Task()
	{
	}

	@Override
	public void execute()
	{
		CheatMenu.access$2200();
	}
}
