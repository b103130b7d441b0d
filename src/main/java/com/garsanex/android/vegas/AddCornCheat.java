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
		// Passes "corn" to access$5500; RemoveCornCheat passes the same id to access$5600.
		CheatMenu.access$5500("corn");
	}
}
