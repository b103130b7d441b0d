package com.garsanex.android.vegas;

final class RemoveBellsCheat
	implements Callback
{

	RemoveBellsCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "bells" to access$5600, the counterpart of AddBellsCheat's access$5500 call.
		CheatMenu.access$5600("bells");
	}
}
