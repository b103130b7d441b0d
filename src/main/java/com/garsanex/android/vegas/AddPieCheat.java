package com.garsanex.android.vegas;

final class AddPieCheat
	implements Callback
{

	AddPieCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "pie" to addResource; RemovePieCheat passes the same id to removeResource.
		CheatMenu.addResource("pie");
	}
}
