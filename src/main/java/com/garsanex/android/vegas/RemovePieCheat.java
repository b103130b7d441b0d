package com.garsanex.android.vegas;

final class RemovePieCheat
	implements Callback
{

	RemovePieCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "pie" to access$5600, the counterpart of AddPieCheat's access$5500 call.
		CheatMenu.access$5600("pie");
	}
}
