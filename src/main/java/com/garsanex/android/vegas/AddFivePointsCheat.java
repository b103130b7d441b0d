package com.garsanex.android.vegas;

final class AddFivePointsCheat
	implements Callback
{

	AddFivePointsCheat()
	{
	}

	@Override
	public void execute()
	{
		// Adds 5 social points on every run; repeated taps keep adding.
		GameState.getInstance().getSocial().changeFriendliness(5);
	}
}
