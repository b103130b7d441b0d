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
		// Passes "rings" to addResource; RemoveRingsCheat passes the same id to removeResource.
		CheatMenu.addResource("rings");
	}
}
