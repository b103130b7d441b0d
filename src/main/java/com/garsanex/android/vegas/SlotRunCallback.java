/*
 * Parses the reply to slotRun into the SlotManager fields its getters read, then posts
 * NotificationSlotsStatesReceived. Parse errors and transport failures post
 * NotificationSlotsStatesReceiveFaol instead. The data map supplies the three slot values and an
 * actions list. In that list, addMoney entries set the coin or gem reward, and addItem entries set
 * the chips bonus or add to bonusItems.
 */
package com.garsanex.android.vegas;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import com.garsanex.android.common.DefaultRequestListener;
import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.RequestManager;

final class SlotRunCallback extends DefaultRequestListener {
    final SlotManager manager;
    
    SlotRunCallback(SlotManager paramSlotManager)
    {
        this.manager = paramSlotManager;
    }
    @Override
    public void onSuccess(int paramInt, byte[] paramArrayOfByte)
    {
        // bonusItems and loading are reset before anything is parsed, so even a null response
        // leaves loading false and the old bonus items gone; a null response posts no notification
        // at all.
        this.manager.bonusItems.clear();
        this.manager.loading = false;
        String string = new String(paramArrayOfByte);
        HashMap response = RequestManager.getInstance().parseResponse(paramInt, string);
        if (response == null) 
            return;
        try
        {
        HashMap data = (HashMap)response.get("data");
        this.manager.slot1 = Integer.parseInt(data.get("slot1").toString());
        this.manager.slot2 = Integer.parseInt(data.get("slot2").toString());
        this.manager.slot3 = Integer.parseInt(data.get("slot3").toString());
        this.manager.actions = (ArrayList)data.get("actions");
        
        // Rewards are zeroed on every reply so nothing carries over from an earlier spin; only
        // actions in this reply can set them.
        this.manager.coinsReward = 0;
        this.manager.gemsReward = 0;
        this.manager.chipsBonus = 0;
        this.manager.hasActions = false;
            if (this.manager.actions != null)
            {
                if  (this.manager.actions.size() > 0)
                    this.manager.hasActions = true;
                
                // Later actions overwrite earlier ones of the same kind; for example, two addMoney
                // entries with moneyType 1 and values 50 then 80 leave coinsReward at 80.
                for (int i = 0; i < this.manager.actions.size(); i++)
                {
                    HashMap dataMap = (HashMap)this.manager.actions.get(i);
                    String action = (String)dataMap.get("action");
                    if (action.equals("addMoney"))
                    {
                        switch (Integer.parseInt(dataMap.get("moneyType").toString()))
                        {
                            case 1:
                                this.manager.coinsReward = Integer.parseInt(dataMap.get("value").toString());
                                break;
                            case 2:
                                this.manager.gemsReward = Integer.parseInt(dataMap.get("value").toString());
                                break;
                            default:
                                break;
                        }                    
                    }
                    if (action.equals("addItem"))
                    { 
                        String bonusType = (String)dataMap.get("bonusType");
                           // Other bonus types keep bonusValue exactly as received, and a repeated
                           // bonusType replaces the earlier value in the map.
                           if (bonusType.equals("chips"))
                            this.manager.chipsBonus = Integer.parseInt(dataMap.get("bonusValue").toString());
                        else
                            this.manager.bonusItems.put(bonusType, (dataMap.get("bonusValue")));
                    }
                }
            }
        
        }
        catch (Exception e)
        {
            // Any parse error, such as a missing slot key or a non-numeric value, ends here with
            // a failure notification. Fields assigned before the error keep their new values.
            e.printStackTrace();
            EventManager.getInstance().postNotification("NotificationSlotsStatesReceiveFaol", null, null);
            return;
        }
        EventManager.getInstance().postNotification("NotificationSlotsStatesReceived", null, null);
    }

    @Override
    public void onFailure()
    {
        EventManager.getInstance().postNotification("NotificationSlotsStatesReceiveFaol", null, null);
        Log.e("SlotManager", "Connection failed!");
    }
}
