package com.garsanex.android.vegas;

import android.view.View;
import android.widget.AdapterView;

import org.cocos2d.g.c;

final class GroupDCheatClickListener
	implements AdapterView.OnItemClickListener
{

	GroupDCheatClickListener(GroupDCheatDialog groupdcheatdialog)
	{
		dialog = groupdcheatdialog;
	}
	final GroupDCheatDialog dialog;

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		// Builds a GroupDCheatTask from the clicked row and hands it to c.h().e().a.
		c.h().e().a(new GroupDCheatTask(this, position));
	}
}
