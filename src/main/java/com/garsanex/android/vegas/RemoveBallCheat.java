package com.garsanex.android.vegas;

final class RemoveBallCheat
	implements Callback
{

	RemoveBallCheat()
	{
	}

	@Override
	public void execute()
	{
		// Passes "ball" to removeResource, the counterpart of AddBallCheat's addResource call.
		CheatMenu.removeResource("ball");
	}
}
