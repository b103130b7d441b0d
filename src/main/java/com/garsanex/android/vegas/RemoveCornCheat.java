package com.garsanex.android.vegas;

final class RemoveCornCheat
	implements Callback
{

	RemoveCornCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "corn" to access$5600, the counterpart of AddCornCheat's access$5500 call.
		CheatMenu.access$5600("corn");
	}
}
