package com.garsanex.android.vegas;

final class AddSnowballCheat
	implements Callback
{

	AddSnowballCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "snowball" to access$5500; RemoveSnowballCheat passes the same id to access$5600.
		CheatMenu.access$5500("snowball");
	}
}
