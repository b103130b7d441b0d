package com.garsanex.android.vegas;

import android.view.View;
import android.widget.AdapterView;

import org.cocos2d.g.c;

final class GroupCCheatClickListener
	implements AdapterView.OnItemClickListener
{

	GroupCCheatClickListener(GroupCCheatDialog groupccheatdialog)
	{
		dialog = groupccheatdialog;
	}
	final GroupCCheatDialog dialog;

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		// Builds a GroupCCheatTask from the clicked row and hands it to c.h().e().a.
		c.h().e().a(new GroupCCheatTask(this, position));
	}
}
