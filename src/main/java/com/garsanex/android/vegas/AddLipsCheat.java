package com.garsanex.android.vegas;

final class AddLipsCheat
	implements Callback
{

	AddLipsCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "lips" to addResource; RemoveLipsCheat passes the same id to removeResource.
		CheatMenu.addResource("lips");
	}
}
