package com.garsanex.android.vegas;

final class AddBerryCheat
	implements Callback
{

	AddBerryCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "berry" to addResource; RemoveBerryCheat passes the same id to removeResource.
		CheatMenu.addResource("berry");
	}
}
