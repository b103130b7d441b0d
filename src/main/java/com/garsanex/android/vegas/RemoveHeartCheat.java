package com.garsanex.android.vegas;

final class RemoveHeartCheat
	implements Callback
{

	RemoveHeartCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "heart" to access$5600, the counterpart of AddHeartCheat's access$5500 call.
		CheatMenu.access$5600("heart");
	}
}
