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
		// Passes "corn" to removeResource, the counterpart of AddCornCheat's addResource call.
		CheatMenu.removeResource("corn");
	}
}
