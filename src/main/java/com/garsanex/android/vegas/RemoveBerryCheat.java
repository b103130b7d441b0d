package com.garsanex.android.vegas;

final class RemoveBerryCheat
	implements Callback
{

	RemoveBerryCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "berry" to removeResource, the counterpart of AddBerryCheat's addResource call.
		CheatMenu.removeResource("berry");
	}
}
