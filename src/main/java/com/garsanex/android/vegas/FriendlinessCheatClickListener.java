package com.garsanex.android.vegas;

import android.view.View;
import android.widget.AdapterView;

import org.cocos2d.g.c;

final class FriendlinessCheatClickListener
	implements AdapterView.OnItemClickListener
{

	FriendlinessCheatClickListener(FriendlinessCheatDialog friendlinesscheatdialog)
	{
		dialog = friendlinesscheatdialog;
	}
	final FriendlinessCheatDialog dialog;

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		// Builds a FriendlinessCheatTask from the clicked row and hands it to c.h().e().a, rather
		// than running it here.
		c.h().e().a(new FriendlinessCheatTask(this, position));
	}
}
