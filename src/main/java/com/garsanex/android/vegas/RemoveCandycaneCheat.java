package com.garsanex.android.vegas;

final class RemoveCandycaneCheat
	implements Callback
{

	RemoveCandycaneCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "candycane" to access$5600, the counterpart of AddCandycaneCheat's access$5500
		// call.
		CheatMenu.access$5600("candycane");
	}
}
