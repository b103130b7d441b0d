package com.garsanex.android.vegas;

/**
 * Runnable wrapper around CheatMenu.showCheatDialog for callers that take a Runnable.
 */
final class Action4000Task
	implements Runnable
{

	Action4000Task()
	{
	}

	@Override
	public void run()
	{
		CheatMenu.showCheatDialog();
	}
}
