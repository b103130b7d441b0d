package com.garsanex.android.vegas;

/**
 * Runnable wrapper around CheatMenu.access$4000 for callers that take a Runnable.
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
		CheatMenu.access$4000();
	}
}
