package com.garsanex.android.vegas;

final class GroupBCheatTask
	implements Runnable
{

	GroupBCheatTask(GroupBCheatClickListener groupbcheatclicklistener, int position)
	{
		parent = groupbcheatclicklistener;
		index = position;
	}
	final GroupBCheatClickListener parent;

	@Override
	public void run()
	{
		// index must be within pumpkinCheats, or the lookup throws.
		CheatMenu.pumpkinCheats[index].action.execute();
	}
	
	private final int index;
}
