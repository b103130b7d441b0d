package com.garsanex.android.vegas;

final class AddBallCheat
	implements Callback
{

	AddBallCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "ball" to addResource; RemoveBallCheat passes the same id to removeResource.
		CheatMenu.addResource("ball");
	}
}
