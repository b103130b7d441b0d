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
		// Passes "rings" to access$5600, the counterpart of AddRingsCheat's access$5500 call.
		CheatMenu.access$5600("rings");
	}
}
