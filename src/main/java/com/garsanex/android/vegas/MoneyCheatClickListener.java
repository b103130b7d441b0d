package com.garsanex.android.vegas;

import android.view.View;
import android.widget.AdapterView;

import org.cocos2d.g.c;

final class MoneyCheatClickListener
	implements AdapterView.OnItemClickListener
{

	MoneyCheatClickListener(MoneyCheatDialog moneycheatdialog)
	{
		dialog = moneycheatdialog;
	}
	final MoneyCheatDialog dialog;

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		// Builds a MoneyCheatTask from the clicked row and hands it to c.h().e().a.
		c.h().e().a(new MoneyCheatTask(this, position));
	}
}
