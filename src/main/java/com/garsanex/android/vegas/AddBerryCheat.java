package com.garsanex.android.vegas;

final class AddBerryCheat
	implements Callback
{

	AddBerryCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "berry" to access$5500; RemoveBerryCheat passes the same id to access$5600.
		CheatMenu.access$5500("berry");
	}
}
