package com.garsanex.android.vegas;

final class GroupECheatTask
	implements Runnable
{

	GroupECheatTask(GroupECheatClickListener groupecheatclicklistener, int position)
	{
		parent = groupecheatclicklistener;
		index = position;
	}
	final GroupECheatClickListener parent;

	@Override
	public void run()
	{
		// index must be within valentineCheats, or the lookup throws.
		CheatMenu.valentineCheats[index].action.execute();
	}
	
	private final int index;
}
