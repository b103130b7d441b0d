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
		// Passes "ball" to access$5600, the counterpart of AddBallCheat's access$5500 call.
		CheatMenu.access$5600("ball");
	}
}
