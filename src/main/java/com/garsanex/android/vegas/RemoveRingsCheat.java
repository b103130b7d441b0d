package com.garsanex.android.vegas;

final class RemoveRingsCheat
	implements Callback
{

	RemoveRingsCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "rings" to removeResource, the counterpart of AddRingsCheat's addResource call.
		CheatMenu.removeResource("rings");
	}
}
