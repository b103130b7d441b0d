package com.garsanex.android.vegas;

final class EventsCheatTask
	implements Runnable
{

	EventsCheatTask(EventsCheatClickListener eventscheatclicklistener, int position)
	{
		parent = eventscheatclicklistener;
		index = position;
	}
	final EventsCheatClickListener parent;

	@Override
	public void run()
	{
		// index must be within eventCheats, or the lookup throws.
		CheatMenu.eventCheats[index].action.execute();
	}
	
	private final int index;
}
