/*
 * Timed sale offer for an in-app purchase named by the "inappcode" parameter. The constructor
 * subscribes to BillingHelper so purchases reach onPurchase, and states 1 and 2 unsubscribe.
 * onAction records the offered amount under the purchase code in GameState, then shows
 * SuperSaleDialog. The dialog's buy button starts the purchase through SalePurchaseCallback, and
 * its cancel button goes to confirmIgnore. A purchase matching the code activates the event and
 * removes it from the manager.
 */
package com.garsanex.android.vegas.events;

import android.util.Log;

import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.billing.BillingHelper;
import com.garsanex.android.vegas.billing.BillingListener;
import com.garsanex.android.vegas.dialogs.AlertDialog2;
import com.garsanex.android.vegas.dialogs.SuperSaleDialog;

import java.util.HashMap;

public final class SaleMoneyEvent
extends EventBase
implements BillingListener,
EventBehaviour {
    public SaleMoneyEvent(int eventId, HashMap params) {
        super(eventId, params);
        BillingHelper.getInstance().addListener(this);
    }

    @Override
    public final void onStateChanged(int state) {
        // State 0 needs no work, since the listener was already added in the constructor.
        if (state == 0) return;
        if (state == 1 || state == 2) {
            BillingHelper.getInstance().removeListener(this);
            return;
        } else {
            return;
        }
    }

    @Override
    public final String getImageName() {
        return "events/event_salemoney.png";
    }

    @Override
    public final void onPurchase(String purchasedCode) {
        String inappCode = (String) this.params.get("inappcode");
        // A missing code or a purchase of any other code is ignored.
        if (inappCode == null || !inappCode.equals(purchasedCode)) return;
        this.activate();
        this.manager.removeEvent(this.eventId);
    }

    @Override
    public final void onPurchaseFailed(String code, String message, long time) {
    }

    @Override
    public final void showNetworkError() {
        AlertDialog2.showAlert(org.cocos2d.g.c.a.getString(R.string.error), org.cocos2d.g.c.a.getString(R.string.networkErrorText), org.cocos2d.g.c.a.getString(R.string.buttonCloseText), null);
    }

    @Override
    public final void onAction() {
        String inappCode = (String) this.params.get("inappcode");
        // Nothing is shown unless the code is a non-empty string.
        if (inappCode == null) return;
        if (inappCode.length() <= 0) return;
        Log.e("money", "" + String.valueOf(this.params.get("money2").getClass()));
        Object money = this.params.get("money2");
        // money2 may arrive as a String, Integer or Long, and other types count as 0. A
        // non-numeric string throws out of onAction. For example, "500" and 500L both give 500.
        int purchaseAmount = money instanceof String ? Integer.parseInt((String) money) : (money instanceof Integer ? ((Integer) money).intValue() : (money instanceof Long ? ((Long) money).intValue() : 0));
        // The amount is stored under the purchase code before the dialog opens.
        GameState.getInstance().getPiastrePurchases().put(inappCode, purchaseAmount);
        money = this.params.get("money2");
        int moneyAmount = money instanceof String ? Integer.parseInt((String) money) : (money instanceof Integer ? ((Integer) money).intValue() : (money instanceof Long ? ((Long) money).intValue() : 0));
        Object sale = this.params.get("sale");
        // "sale" is converted the same way; for example, 20L gives 20.
        int saleAmount = sale instanceof String ? Integer.parseInt((String) sale) : (sale instanceof Integer ? ((Integer) sale).intValue() : (sale instanceof Long ? ((Long) sale).intValue() : 0));
        String code = (String) this.params.get("inappcode");
        long timeLeft = (long) (this.manager.getEventById(this.eventId).getTimeEnd() - TimeManager.getCurrentTime());
        SalePurchaseCallback salePurchaseCallback = new SalePurchaseCallback(this, code);
        SaleCancelCallback saleCancelCallback = new SaleCancelCallback(this);
        SuperSaleDialog.show(moneyAmount, saleAmount, timeLeft, salePurchaseCallback, saleCancelCallback);
    }
}
