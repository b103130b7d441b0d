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
		// Passes "snowball" to addResource; RemoveSnowballCheat passes the same id to removeResource.
		CheatMenu.addResource("snowball");
	}
}
