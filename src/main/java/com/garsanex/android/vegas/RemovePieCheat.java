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
		// Passes "pie" to removeResource, the counterpart of AddPieCheat's addResource call.
		CheatMenu.removeResource("pie");
	}
}
