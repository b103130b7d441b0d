package com.garsanex.android.vegas;

import android.view.View;
import android.widget.AdapterView;

import org.cocos2d.g.c;

final class GroupECheatClickListener
	implements AdapterView.OnItemClickListener
{

	GroupECheatClickListener(GroupECheatDialog groupecheatdialog)
	{
		dialog = groupecheatdialog;
	}
	final GroupECheatDialog dialog;

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		// Builds a GroupECheatTask from the clicked row and hands it to c.h().e().a.
		c.h().e().a(new GroupECheatTask(this, position));
	}
}
