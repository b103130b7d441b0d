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
		// Passes "cocktail" to addResource; RemoveCocktailCheat passes the same id to removeResource.
		CheatMenu.addResource("cocktail");
	}
}
