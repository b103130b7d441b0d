package com.garsanex.android.vegas;

import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.cocos2d.g.c;

final class EventsCheatDialog
	implements Runnable
{

	EventsCheatDialog()
	{
	}

	@Override
	public void run()
	{
		Dialog dlg = new Dialog(c.a);
		// 1024 is FLAG_FULLSCREEN, which keeps the status bar hidden while the dialog is shown.
		dlg.getWindow().addFlags(1024);
		ListView lv = new ListView(c.a);
		// EventsCheatTask indexes eventCheats by row position, so this list must use the same
		// array.
		lv.setAdapter(new ArrayAdapter(c.a, R.layout.cheat_item, CheatMenu.eventCheats));
		lv.setOnItemClickListener(new EventsCheatClickListener(this));
		dlg.setTitle("Events cheats:");
		dlg.setContentView(lv);
		dlg.show();
	}
}
