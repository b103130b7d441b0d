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
		// Passes "lips" to access$5500; RemoveLipsCheat passes the same id to access$5600.
		CheatMenu.access$5500("lips");
	}
}
