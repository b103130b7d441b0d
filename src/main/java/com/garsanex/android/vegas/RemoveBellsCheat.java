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
		// Passes "bells" to removeResource, the counterpart of AddBellsCheat's addResource call.
		CheatMenu.removeResource("bells");
	}
}
