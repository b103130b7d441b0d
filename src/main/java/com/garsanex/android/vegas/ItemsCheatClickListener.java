package com.garsanex.android.vegas;

import android.view.View;
import android.widget.AdapterView;

import org.cocos2d.g.c;

final class ItemsCheatClickListener
	implements AdapterView.OnItemClickListener
{

	ItemsCheatClickListener()
	{
	}

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		// Wraps the clicked row in an ItemsCheatTask and hands it to c.h().e().a.
		c.h().e().a(new ItemsCheatTask(this, position));
	}
}
