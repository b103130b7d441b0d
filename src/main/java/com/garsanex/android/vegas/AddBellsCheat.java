package com.garsanex.android.vegas;

final class AddBellsCheat
	implements Callback
{

	AddBellsCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "bells" to access$5500; RemoveBellsCheat passes the same id to access$5600.
		CheatMenu.access$5500("bells");
	}
}
