package com.garsanex.android.vegas;

final class RemoveCocktailCheat
	implements Callback
{

	RemoveCocktailCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "cocktail" to access$5600, the counterpart of AddCocktailCheat's access$5500
		// call.
		CheatMenu.access$5600("cocktail");
	}
}
