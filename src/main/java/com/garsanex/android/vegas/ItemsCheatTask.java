package com.garsanex.android.vegas;

final class ItemsCheatTask
	implements Runnable
{

	ItemsCheatTask(ItemsCheatClickListener itemscheatclicklistener, int position)
	{
		parent = itemscheatclicklistener;
		index = position;
	}
	final ItemsCheatClickListener parent;

	@Override
	public void run()
	{
		// The row position indexes cheatMenuItems directly, so rows must follow that array's
		// order.
		CheatMenu.cheatMenuItems[index].action.execute();
	}
	
	private final int index;
}
