package com.garsanex.android.vegas;

final class AddCandycaneCheat
	implements Callback
{

	AddCandycaneCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "candycane" to access$5500; RemoveCandycaneCheat passes the same id to
		// access$5600.
		CheatMenu.access$5500("candycane");
	}
}
