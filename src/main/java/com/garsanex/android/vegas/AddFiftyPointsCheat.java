package com.garsanex.android.vegas;

final class AddFiftyPointsCheat
	implements Callback
{

	AddFiftyPointsCheat()
	{
	}

	@Override
	public void execute()
	{
		// Adds 50 social points on every run; repeated taps keep adding.
		GameState.getInstance().getSocial().changeFriendliness(50);
	}
}
