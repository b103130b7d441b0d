package com.garsanex.android.vegas;

final class ResourcesCheatTask
	implements Runnable
{

	ResourcesCheatTask(ResourcesCheatClickListener resourcescheatclicklistener, int position)
	{
		parent = resourcescheatclicklistener;
		index = position;
	}
	final ResourcesCheatClickListener parent;

	@Override
	public void run()
	{
		// index must be within holidayResourceCheats, or the lookup throws.
		CheatMenu.holidayResourceCheats[index].action.execute();
	}
	
	private final int index;
}
