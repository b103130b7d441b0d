package com.garsanex.android.vegas;

final class AddHeartCheat
	implements Callback
{

	AddHeartCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "heart" to access$5500; RemoveHeartCheat passes the same id to access$5600.
		CheatMenu.access$5500("heart");
	}
}
