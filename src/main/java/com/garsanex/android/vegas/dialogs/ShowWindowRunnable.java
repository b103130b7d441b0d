/*
 * Creates a new SlotMachineWindow and records it in the static currentWindow before handing it to
 * the director, logging each run at error level.
 */
package com.garsanex.android.vegas.dialogs;

import android.util.Log;

import org.cocos2d.g.c;

final class ShowWindowRunnable implements Runnable
{
	@Override
	public final void run()
	{
		Log.e("BlackJackWindow", "reallyShow");
		c director = c.h();
		SlotMachineWindow slotmachinewindow = new SlotMachineWindow();
		SlotMachineWindow.currentWindow = slotmachinewindow;
		director.c(org.cocos2d.l.e.a(slotmachinewindow));
	}
}
