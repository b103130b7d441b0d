/*
 * Cancel action for the wait dialog of a slot start. It flags the task as cancelled so
 * SlotConfigCallback discards a late reply, calls d.b().a(true) and shows the connection error.
 */
package com.garsanex.android.vegas;

import android.util.Log;

import com.garsanex.android.vegas.dialogs.BlockCallback;

import org.cocos2d.c.d;

final class SlotCancelListener implements BlockCallback {

    final SlotStartTask task;
    
    SlotCancelListener(SlotStartTask paramSlotStartTask)
    {
        this.task = paramSlotStartTask;
    }
    @Override
    public void execute()
    {
        this.task.cancelled = true;
        Log.e("SlotManager", "showSlotsWindow:onCancel");
        d.b().a(true);
        task.slotManager.showConnectionError();
    }
	
}
