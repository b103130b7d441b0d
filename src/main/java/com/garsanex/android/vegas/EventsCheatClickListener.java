package com.garsanex.android.vegas;

import android.view.View;
import android.widget.AdapterView;

import org.cocos2d.g.c;

final class EventsCheatClickListener
	implements AdapterView.OnItemClickListener
{

	EventsCheatClickListener(EventsCheatDialog eventscheatdialog)
	{
		dialog = eventscheatdialog;
	}
	final EventsCheatDialog dialog;

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		// Builds an EventsCheatTask from the clicked row and hands it to c.h().e().a.
		c.h().e().a(new EventsCheatTask(this, position));
	}
}
