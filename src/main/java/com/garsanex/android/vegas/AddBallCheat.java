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
		// Passes "ball" to access$5500; RemoveBallCheat passes the same id to access$5600.
		CheatMenu.access$5500("ball");
	}
}
