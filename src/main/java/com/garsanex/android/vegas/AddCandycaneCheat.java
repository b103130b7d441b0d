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
		// Passes "candycane" to addResource; RemoveCandycaneCheat passes the same id to
		// removeResource.
		CheatMenu.addResource("candycane");
	}
}
