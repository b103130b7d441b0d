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
		// Passes "lips" to access$5600, the counterpart of AddLipsCheat's access$5500 call.
		CheatMenu.access$5600("lips");
	}
}
