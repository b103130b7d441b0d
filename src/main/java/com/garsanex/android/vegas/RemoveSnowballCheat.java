package com.garsanex.android.vegas;

final class RemoveSnowballCheat
	implements Callback
{

	RemoveSnowballCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "snowball" to access$5600, the counterpart of AddSnowballCheat's access$5500
		// call.
		CheatMenu.access$5600("snowball");
	}
}
