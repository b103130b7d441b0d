package com.garsanex.android.vegas;

final class RemoveLipsCheat
	implements Callback
{

	RemoveLipsCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "lips" to removeResource, the counterpart of AddLipsCheat's addResource call.
		CheatMenu.removeResource("lips");
	}
}
