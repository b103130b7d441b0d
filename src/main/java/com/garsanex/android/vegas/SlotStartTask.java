/*
 * Runnable posted by startSpin that creates the wait dialog, with SlotCancelListener as its cancel
 * action, and then sends slotConfig with a SlotConfigCallback. Both listeners share its volatile
 * cancelled flag.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.dialogs.BlockDialog;

final class SlotStartTask implements Runnable {
   final SlotManager slotManager;
    private final String waitText;
    volatile boolean cancelled;
    
    SlotStartTask(SlotManager paramSlotManager, String paramString)
    {
        this.slotManager = paramSlotManager;
        this.waitText = paramString;
        this.cancelled = false;
    }
    @Override
    public void run()
    {
        slotManager.request = new BlockDialog(new SlotCancelListener(this), this.waitText);
         slotManager.sendRequest("slotConfig", new SlotConfigCallback(this));
    }
}
