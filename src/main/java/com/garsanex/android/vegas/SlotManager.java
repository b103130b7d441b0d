/*
 * Holds the state of the slot-machine game and drives its two server requests. startSpin returns
 * at once while loading is set; otherwise it posts a SlotStartTask, which shows a wait dialog and
 * sends slotConfig. sendSlotRun sends slotRun with the player's chips and level. SlotRunCallback
 * then fills the reel values, rewards, bonus items and actions that the getters expose. The
 * package-private fields are written directly by those callbacks, and showConnectionError is their
 * shared failure path.
 */
package com.garsanex.android.vegas;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import com.garsanex.android.common.RequestListener;
import com.garsanex.android.common.RequestManager;
import com.garsanex.android.vegas.dialogs.AlertDialog2;
import com.garsanex.android.vegas.dialogs.BlockDialog;

import org.cocos2d.c.d;
import org.cocos2d.g.c;

public final class SlotManager {

    ArrayList actions;
    private String serverUrl = "https://api.example/ep.php";
    private int pendingRequest = -1;
    /**
     * Set by startSpin and cleared by either callback or by showConnectionError; while it is true,
     * further startSpin calls do nothing.
     */
    boolean loading = false;
    int slot1;
    int slot2;
    int slot3;
    int coinsReward;
    int gemsReward;
    int chipsBonus;
    /**
     * Filled by SlotRunCallback with addItem rewards other than chips, keyed by bonusType, and
     * emptied at the start of every slotRun reply.
     */
    HashMap bonusItems = new HashMap(); 
    long jackpotSize;
    int jackpotDelta;
    boolean hasActions;

    BlockDialog request;

    public final boolean isLoading()
    {
        return this.loading;
    }
    
    public final int getSlot1()
    {
        return this.slot1;
    }

    public final int getSlot2()
    {
        return this.slot2;
    }

   public final int getSlot3()
    {
        return this.slot3;
    }

    public final int getCoinsReward()
    {
        return this.coinsReward;
    }

    public final int getGemsReward()
    {
        return this.gemsReward;
    }
    
    public final int getChipsBonus()
    {
        return this.chipsBonus;
    }
    
    public final HashMap getBonusItems()
    {
        return this.bonusItems;
    }
    
   public final long getJackpotSize()
    {
        return this.jackpotSize;
    }
    
    public final int getJackpotDelta()
    {
        return this.jackpotDelta;
    }
        
    public final boolean hasActions()
    {
        return this.hasActions;
    }
    
    public final void startSpin()
    {
        if (this.loading)
            return;
        c.h();
        final String string = c.b().getString(R.string.pleaseWaitText);
        this.loading = true;
        // d.b().a(false) here is paired with d.b().a(true) in SlotConfigCallback and in
        // SlotCancelListener.
        d.b().a(false);
        // The wait dialog and the slotConfig request are created by the posted task, not during
        // this call.
        c.h().e().post(new SlotStartTask(this, string));
    
    }
    
    public final void sendSlotRun()
    {
        // Builds the query from the player's chips and level; for example, 150 chips at level 7
        // gives slotRun&chips=150&level=7.
        String query = String.format("slotRun&chips=%d&level=%d", GameState.getInstance().getMoney3(), GameState.getInstance().getLevel());
        sendRequest(query, new SlotRunCallback(this));
    }

    
    final void sendRequest(String paramString, RequestListener paramRequestListener)
    {
        if (this.pendingRequest >= 0)
            Log.w("SlotMananager", "2 requests for download, very strange");
        // The query goes to RequestManager.get together with serverUrl and the constants 1000 and
        // 1, and the outcome arrives at the given listener.
        RequestManager.getInstance().get(this.serverUrl, paramString, 1000, 1, paramRequestListener);    
    }

    /**
     * Dismisses any wait dialog and clears loading before the alert is shown, so the player can
     * start another spin after closing it.
     */
    final void showConnectionError()
    {
        if (this.request != null)
        {
            this.request.dismiss();
            this.request = null;
        }
        this.loading = false;
        c.h();
        String buttonOkText = c.b().getString(R.string.buttonOkText);
        c.h();
        String errorInternet = c.b().getString(R.string.errorInternet);
        c.h();
        String error = c.b().getString(R.string.error);
        AlertDialog2.showAlert(error, errorInternet, buttonOkText, null);
    }

    /**
     * Does nothing until a slotRun reply has stored an actions list.
     */
    public final void applyActions()
    {
        if (this.actions != null)
            GameState.getInstance().getMissions().dispatchActions(this.actions);
    }
}
