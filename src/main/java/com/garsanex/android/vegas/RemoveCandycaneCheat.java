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
		// Passes "candycane" to removeResource, the counterpart of AddCandycaneCheat's addResource
		// call.
		CheatMenu.removeResource("candycane");
	}
}
