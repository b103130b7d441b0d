package com.garsanex.android.vegas;

final class GroupDCheatTask
	implements Runnable
{

	GroupDCheatTask(GroupDCheatClickListener groupdcheatclicklistener, int position)
	{
		parent = groupdcheatclicklistener;
		index = position;
	}
	final GroupDCheatClickListener parent;

	@Override
	public void run()
	{
		// index must be within decorationCheats, or the lookup throws.
		CheatMenu.decorationCheats[index].action.execute();
	}
	
	private final int index;
}
