package com.garsanex.android.vegas;

import android.view.View;
import android.widget.AdapterView;

import org.cocos2d.g.c;

final class ResourcesCheatClickListener
	implements AdapterView.OnItemClickListener
{

	ResourcesCheatClickListener(ResourcesCheatDialog resourcescheatdialog)
	{
		dialog = resourcescheatdialog;
	}
	final ResourcesCheatDialog dialog;

	@Override
	public void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		// Builds a ResourcesCheatTask from the clicked row and hands it to c.h().e().a.
		c.h().e().a(new ResourcesCheatTask(this, position));
	}
}
