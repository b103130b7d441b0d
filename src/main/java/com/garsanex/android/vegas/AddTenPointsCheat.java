package com.garsanex.android.vegas;

final class AddTenPointsCheat
	implements Callback
{

	AddTenPointsCheat()
	{
	}

	@Override
	public void execute()
	{
		// Adds 10 social points on every run; repeated taps keep adding.
		GameState.getInstance().getSocial().changeFriendliness(10);
	}
}
