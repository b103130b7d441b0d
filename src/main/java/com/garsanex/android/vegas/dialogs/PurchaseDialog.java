/*
 * Builds and shows the in-app purchase window for one of two currencies, with one buy button per
 * product that PurchaseInfo lists. showGoldPurchase and showCashPurchase set isOpening and post a
 * task that calls the constructor. The dismiss listener later removes this object from
 * BillingHelper and queues the task that clears isOpening, so only one window opens at a time.
 * While the window is open, the constructor's registration as a BillingListener routes billing
 * callbacks here.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.PurchaseInfo;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.billing.BillingHelper;
import com.garsanex.android.vegas.billing.BillingListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.g.c;

public final class PurchaseDialog implements BillingListener {
    /**
     * Shared with PurchaseDismissTask: this is true from a show call until the window's dismiss
     * task runs, and while it is true both show methods return without posting.
     */
    static boolean isOpening = false;
    /**
     * Collects every buy button created in the constructor loop, in product order.
     */
    private ArrayList buttons = new ArrayList();
    Dialog dialog;
    /**
     * Read and written by BuyButtonClick around its network and billing checks.
     */
    boolean purchasePending = false;

    @Override
    public void showNetworkError() {
    }

    @Override
    public void onPurchaseFailed(String str, String str2, long j) {
        // Shows the second string argument as the alert message under the error title.
        AlertDialog2.showAlert(c.a.getString(R.string.error), str2, c.a.getString(R.string.buttonCloseText), null);
    }

    @Override
    public void onPurchase(String str) {
    }

    public PurchaseDialog(boolean islands) {
        c.h();
        Activity context = c.b();
        Dialog dialog2 = new Dialog(context, R.style.SettingsDialogTheme);
        this.dialog = dialog2;
        this.dialog.setContentView(R.layout.purchase_view_dollars);
        this.dialog.setOnKeyListener(new SearchKeyBlocker(this));
        LinearLayout lw = (LinearLayout) this.dialog.findViewById(R.id.info_layout);
        PurchaseInfo inf = PurchaseInfo.getInstance();
        // true selects the dollar product list, the gold icon and green buttons; false selects the
        // piastre list, the money icon and orange buttons.
        ArrayList arr = islands ? inf.getDollars() : inf.getPiastres();
        int resIcon = islands ? R.drawable.gold_s_new : R.drawable.money_s_new;
        int payBut = islands ? R.drawable.green_big_but : R.drawable.orange_big_but;
        // Prices pair with products by position, so the first product shows 1.49 $ and at most six
        // products are expected.
        float[] sums = {1.49f, 2.99f, 6.99f, 19.99f, 49.99f, 99.99f};
        c.h();
        LayoutInflater inflater = (LayoutInflater) c.b().getSystemService("layout_inflater");
        for (int i = 0; i < arr.size(); i++) {
            View v = inflater.inflate(R.layout.purchase_button_view, lw, false);
            lw.addView(v);
            ImageView icon1 = (ImageView) v.findViewById(R.id.bucks_tag_6_1);
            ImageView icon2 = (ImageView) v.findViewById(R.id.bucks_tag_6_2);
            TextView text1 = (TextView) v.findViewById(R.id.but_but6bucks_text);
            TextView text2 = (TextView) v.findViewById(R.id.but_but6bucksbonus_text);
            TextView text3 = (TextView) v.findViewById(R.id.but_cash_text);
            HashMap h = inf.getInfo((String) arr.get(i));
            int bonusCount = ((Integer) h.get("bonuscount")).intValue();
            int baseCount = ((Integer) h.get("basecount")).intValue();
            boolean haveMultiplier = GameState.getInstance().getMultiplier() > 1.0f;
            // Counts are scaled by the multiplier and truncated: a base of 1000 with multiplier
            // 1.5 shows 1500, and 333 with 1.5 shows 499.
            int bonusCount2 = (int) (bonusCount * GameState.getInstance().getMultiplier());
            int baseCount2 = (int) (baseCount * GameState.getInstance().getMultiplier());
            // Values above 4999 go through GameUtils.formatGroupedNumber, so 5000 is grouped while
            // 4999 is written plainly.
            text1.setText(baseCount2 > 4999 ? GameUtils.formatGroupedNumber(baseCount2) : new StringBuilder().append(baseCount2).toString());
            icon1.setImageResource(resIcon);
            if (haveMultiplier) {
                // With a multiplier above 1, the icon pulses between 100% and 130% size around
                // point 20,20 for 1300 ms each way, repeating forever in reverse mode. The text
                // also turns purple and loses its shadow.
                Animation scaleAnimation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, 20.0f, 20.0f);
                scaleAnimation.setDuration(1300);
                scaleAnimation.setRepeatCount(-1);
                scaleAnimation.setRepeatMode(2);
                icon1.setAnimation(scaleAnimation);
                text1.setTextColor(Color.argb(255, 102, 0, 102));
                text1.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
            }
            // The bonus line is filled only for a positive scaled bonus; otherwise its views keep
            // the layout's defaults.
            if (bonusCount2 > 0) {
                text2.setText("+ " + (bonusCount2 > 4999 ? GameUtils.formatGroupedNumber(bonusCount2) : new StringBuilder().append(bonusCount2).toString()));
                icon2.setImageResource(resIcon);
                if (haveMultiplier) {
                    Animation scaleAnimation2 = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, 20.0f, 20.0f);
                    scaleAnimation2.setDuration(1300);
                    scaleAnimation2.setRepeatCount(-1);
                    scaleAnimation2.setRepeatMode(2);
                    icon2.setAnimation(scaleAnimation2);
                    text2.setTextColor(Color.argb(255, 102, 0, 102));
                    text2.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                }
            }
            text3.setText(String.valueOf(sums[i]) + " $");
            Button b = (Button) v.findViewById(R.id.but_addbucks_6);
            b.setBackgroundResource(payBut);
            this.buttons.add(b);
            b.setOnClickListener(new BuyButtonClick(this, (String) arr.get(i)));
        }
        Button closeButton = (Button) this.dialog.findViewById(R.id.but_close);
        closeButton.setOnClickListener(new PurchaseCloseClick(this));
        // The dialog object is passed twice, so both listener fields refer to it.
        this.dialog.setOnDismissListener(new PurchaseDismissListener(this, this));
        this.dialog.setOnCancelListener(new PurchaseCancelListener(this));
        this.dialog.show();
        // Registered after show and removed again by PurchaseDismissListener, so the window gets
        // billing callbacks only while it is open.
        BillingHelper.getInstance().addListener(this);
        if (GameState.getInstance().isNetworkAvailable()) {
            GameState.getInstance().sendSocialRequest("m", false, null);
        }
    }

    public static void showGoldPurchase() {
        if (!isOpening) {
            isOpening = true;
            c.h().e().post(new ShowGoldPurchase());
        }
    }

    /**
     * Works like showGoldPurchase but builds the window with the piastre products.
     */
    public static void showCashPurchase() {
        if (!isOpening) {
            isOpening = true;
            c.h().e().post(new ShowCashPurchase());
        }
    }
}
