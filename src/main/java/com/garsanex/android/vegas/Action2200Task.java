package com.garsanex.android.vegas;

/**
 * Callback wrapper so a cheat menu entry can run CheatMenu.startLuckyStar.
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
		CheatMenu.startLuckyStar();
	}
}
