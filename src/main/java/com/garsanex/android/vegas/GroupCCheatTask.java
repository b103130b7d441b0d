package com.garsanex.android.vegas;

final class GroupCCheatTask
	implements Runnable
{

	GroupCCheatTask(GroupCCheatClickListener groupccheatclicklistener, int position)
	{
		parent = groupccheatclicklistener;
		index = position;
	}
	final GroupCCheatClickListener parent;

	@Override
	public void run()
	{
		// index must be within foodCheats, or the lookup throws.
		CheatMenu.foodCheats[index].action.execute();
	}
	
	private final int index;
}
