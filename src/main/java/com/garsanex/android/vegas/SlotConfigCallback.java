/*
 * Handles the reply to the slotConfig request sent by SlotStartTask. On success it closes the wait
 * dialog and parses the response through RequestManager. When there is no error code and a data
 * map is present, it copies jackpotSize and jackpotDelta into the SlotManager, opens
 * SlotMachineWindow and posts NOTIFICATION_JACKPOT_RECEIVE. A null response, a nonzero error or a
 * missing data map ends in showConnectionError.
 */
package com.garsanex.android.vegas;

import android.util.Log;

import java.util.HashMap;

import com.garsanex.android.common.DefaultRequestListener;
import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.RequestManager;
import com.garsanex.android.vegas.dialogs.SlotMachineWindow;

import org.cocos2d.c.d;
import org.cocos2d.g.c;

final class SlotConfigCallback extends DefaultRequestListener {
    final SlotStartTask task;
    
    SlotConfigCallback(SlotStartTask paramSlotStartTask)
    {
        this.task = paramSlotStartTask;
    }

    @Override
    public void onSuccess(int paramInt, byte[] paramArrayOfByte)
    {
        d.b().a(true);
        // A cancelled task has already shown the error, so the reply is dropped and only the
        // dialog and loading flag are cleared, which lets startSpin run again.
        if (this.task.cancelled)
        {
            if (this.task.slotManager.request != null)
            {
                this.task.slotManager.request.dismiss();
                this.task.slotManager.request = null;
            }
            this.task.slotManager.loading = false;
            return;
        }
        Log.e("SlotManager", "showSlotsWindow:onSuccess");
        if (this.task.slotManager.request != null)
        {
            this.task.slotManager.request.dismiss();
            this.task.slotManager.request = null;
        }
        String result;
	int errorCode;
	HashMap response;
	result = new String(paramArrayOfByte);
        response = RequestManager.getInstance().parseResponse(paramInt, result);
        
        if (response == null) 
        {
            this.task.slotManager.showConnectionError();
            return;
        }

        // A response without an error key is treated as error code 0, that is, success.
        if (response.containsKey("error"))
            errorCode = ((Integer)response.get("error")).intValue();
        else
        {
            errorCode = 0;
        } 

        if (errorCode != 0)
        {
            String warning = (String)response.get("msg");
            // With a server message, a WarningDialogTask is posted to show it later and a failure
            // notification goes out; the connection error alert below is shown whether or not a
            // message was present.
            if (warning != null)
            {
                this.task.slotManager.loading = false;
                c.h().e().post(new WarningDialogTask(this.task.slotManager, warning));
                EventManager.getInstance().postNotification("NotificationSlotsStatesReceiveFaol", null, null);
            }
        this.task.slotManager.showConnectionError();    
        return;
        } 
    
        HashMap data = (HashMap)response.get("data");
        if (data == null)
        {
            this.task.slotManager.showConnectionError();
            return;
        }
   
        // Both values go through toString before parsing, so the server may send them as numbers
        // or strings, while a missing key fails here with a null dereference.
        this.task.slotManager.jackpotSize = Long.parseLong(data.get("jackpotSize").toString());
        this.task.slotManager.jackpotDelta = Integer.parseInt(data.get("jackpotDelta").toString());
        SlotMachineWindow.show();
        EventManager.getInstance().postNotification("NOTIFICATION_JACKPOT_RECEIVE", null, null);
        // loading is cleared only after the window has been opened.
        this.task.slotManager.loading = false;
    }

    @Override
    public void onFailure()
    {
        // A transport failure takes the same error path, and showConnectionError also resets
        // loading.
        Log.e("SlotManager", "showSlotsWindow:onFailure");
        d.b().a(true);
        task.slotManager.showConnectionError();
    }
}
