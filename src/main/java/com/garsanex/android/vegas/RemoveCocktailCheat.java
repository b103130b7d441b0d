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
		// Passes "cocktail" to removeResource, the counterpart of AddCocktailCheat's addResource
		// call.
		CheatMenu.removeResource("cocktail");
	}
}
