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
		// Passes "snowball" to removeResource, the counterpart of AddSnowballCheat's addResource
		// call.
		CheatMenu.removeResource("snowball");
	}
}
