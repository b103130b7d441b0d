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
		// Passes "apple" to removeResource, the same call the Remove*Cheat classes use.
		CheatMenu.removeResource("apple");
	}
}
