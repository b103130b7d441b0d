package com.garsanex.android.vegas;

final class AddLetterCheat
	implements Callback
{

	AddLetterCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "letter" to addResource; RemoveLetterCheat passes the same id to removeResource.
		CheatMenu.addResource("letter");
	}
}
