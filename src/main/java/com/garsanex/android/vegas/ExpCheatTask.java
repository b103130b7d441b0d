package com.garsanex.android.vegas;

final class ExpCheatTask
	implements Runnable
{

	ExpCheatTask(ExpCheatClickListener expcheatclicklistener, int position)
	{
		parent = expcheatclicklistener;
		index = position;
	}
	final ExpCheatClickListener parent;

	@Override
	public void run()
	{
		// index must be within xpCheats, or the lookup throws.
		CheatMenu.xpCheats[index].action.execute();
	}
	
	private final int index;
}
