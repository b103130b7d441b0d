package com.garsanex.android.vegas;

final class AddCocktailCheat
	implements Callback
{

	AddCocktailCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "cocktail" to access$5500; RemoveCocktailCheat passes the same id to access$5600.
		CheatMenu.access$5500("cocktail");
	}
}
