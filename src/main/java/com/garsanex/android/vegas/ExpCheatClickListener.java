package com.garsanex.android.vegas;

import android.view.View;
import android.widget.AdapterView;

import org.cocos2d.g.c;

final class ExpCheatClickListener
	implements AdapterView.OnItemClickListener
{

	ExpCheatClickListener(ExpCheatDialog expcheatdialog)
	{
		dialog = expcheatdialog;
	}
	final ExpCheatDialog dialog;

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		// Builds an ExpCheatTask from the clicked row and hands it to c.h().e().a.
		c.h().e().a(new ExpCheatTask(this, position));
	}
}
