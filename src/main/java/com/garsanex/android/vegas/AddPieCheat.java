package com.garsanex.android.vegas;

final class AddPieCheat
	implements Callback
{

	AddPieCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "pie" to access$5500; RemovePieCheat passes the same id to access$5600.
		CheatMenu.access$5500("pie");
	}
}
