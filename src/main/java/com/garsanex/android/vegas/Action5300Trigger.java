package com.garsanex.android.vegas;

/**
 * Callback wrapper so a cheat menu entry can run CheatMenu.skipTutorial.
 */
final class Action5300Trigger
	implements Callback
{

	Action5300Trigger()
	{
	}

	@Override
	public void execute()
	{
		CheatMenu.skipTutorial();
	}
}
