package com.garsanex.android.vegas;

import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.cocos2d.g.c;

final class ResourcesCheatDialog
	implements Runnable
{

	ResourcesCheatDialog()
	{
	}

	@Override
	public void run()
	{
		Dialog dlg = new Dialog(c.a);
		// 1024 is FLAG_FULLSCREEN, which keeps the status bar hidden while the dialog is shown.
		dlg.getWindow().addFlags(1024);
		ListView lv = new ListView(c.a);
		// ResourcesCheatTask indexes this same array by row position, so the two must stay in
		// step.
		lv.setAdapter(new ArrayAdapter(c.a, R.layout.cheat_item, CheatMenu.holidayResourceCheats));
		lv.setOnItemClickListener(new ResourcesCheatClickListener(this));
		dlg.setTitle("Resources cheats:");
		dlg.setContentView(lv);
		dlg.show();
	}
}
