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
		// Passes "heart" to removeResource, the counterpart of AddHeartCheat's addResource call.
		CheatMenu.removeResource("heart");
	}
}
