package com.garsanex.android.vegas;

final class AddBellsCheat
	implements Callback
{

	AddBellsCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "bells" to addResource; RemoveBellsCheat passes the same id to removeResource.
		CheatMenu.addResource("bells");
	}
}
