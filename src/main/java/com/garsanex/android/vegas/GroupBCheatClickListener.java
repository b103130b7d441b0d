package com.garsanex.android.vegas;

import android.view.View;
import android.widget.AdapterView;

import org.cocos2d.g.c;

final class GroupBCheatClickListener
	implements AdapterView.OnItemClickListener
{

	GroupBCheatClickListener(GroupBCheatDialog groupbcheatdialog)
	{
		dialog = groupbcheatdialog;
	}
	final GroupBCheatDialog dialog;

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		// Builds a GroupBCheatTask from the clicked row and hands it to c.h().e().a.
		c.h().e().a(new GroupBCheatTask(this, position));
	}
}
