package com.garsanex.android.vegas;

final class RemoveBerryCheat
	implements Callback
{

	RemoveBerryCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "berry" to access$5600, the counterpart of AddBerryCheat's access$5500 call.
		CheatMenu.access$5600("berry");
	}
}
