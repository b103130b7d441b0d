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
		// Passes "letter" to removeResource, the counterpart of AddLetterCheat's addResource call.
		CheatMenu.removeResource("letter");
	}
}
