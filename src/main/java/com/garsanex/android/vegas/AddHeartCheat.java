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
		// Passes "heart" to addResource; RemoveHeartCheat passes the same id to removeResource.
		CheatMenu.addResource("heart");
	}
}
