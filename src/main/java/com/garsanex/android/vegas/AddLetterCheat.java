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
		// Passes "letter" to access$5500; RemoveLetterCheat passes the same id to access$5600.
		CheatMenu.access$5500("letter");
	}
}
