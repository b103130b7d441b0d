package com.garsanex.android.vegas;

final class AddRingsCheat
	implements Callback
{

	AddRingsCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "rings" to access$5500; RemoveRingsCheat passes the same id to access$5600.
		CheatMenu.access$5500("rings");
	}
}
