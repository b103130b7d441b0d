package com.garsanex.android.vegas;

/**
 * Callback wrapper so a cheat menu entry can run CheatMenu.access$3000.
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
		CheatMenu.access$3000();
	}
}
