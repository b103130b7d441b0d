package com.garsanex.android.vegas;

final class RemoveLetterCheat
	implements Callback
{

	RemoveLetterCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "letter" to access$5600, the counterpart of AddLetterCheat's access$5500 call.
		CheatMenu.access$5600("letter");
	}
}
