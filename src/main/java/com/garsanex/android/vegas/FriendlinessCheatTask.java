package com.garsanex.android.vegas;

final class FriendlinessCheatTask
	implements Runnable
{

	FriendlinessCheatTask(FriendlinessCheatClickListener friendlinesscheatclicklistener, int position)
	{
		parent = friendlinesscheatclicklistener;
		index = position;
	}
	final FriendlinessCheatClickListener parent;

	@Override
	public void run()
	{
		// index is the clicked row and must be within friendlinessCheats, or the lookup throws.
		CheatMenu.friendlinessCheats[index].action.execute();
	}
	
	private final int index;
}
