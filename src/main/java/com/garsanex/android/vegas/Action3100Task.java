package com.garsanex.android.vegas;

/**
 * Callback wrapper so a cheat menu entry can run CheatMenu.access$3100.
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
		CheatMenu.access$3100();
	}
}
