package com.garsanex.android.vegas;

final class AddCornCheat
	implements Callback
{

	AddCornCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "corn" to addResource; RemoveCornCheat passes the same id to removeResource.
		CheatMenu.addResource("corn");
	}
}
