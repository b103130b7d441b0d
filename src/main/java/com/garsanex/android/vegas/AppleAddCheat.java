package com.garsanex.android.vegas;

final class AppleAddCheat
	implements Callback
{

	AppleAddCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "apple" to access$5600, the same call the Remove*Cheat classes use.
		CheatMenu.access$5600("apple");
	}
}
