/*
 * Shows one shop item's title, HTML description and icon, with a build button unless opened
 * read-only. show guards with the static showing flag and hands off a ShopInfoTask, which creates
 * the single instance; close and hide dismiss it. While a discount or regionDiscount event
 * applies, a one-thread executor counts secondsLeft down through access$500. access$600 stops the
 * timer and closes the dialog if it is still the current instance.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.vegas.BuildingCatalog;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.cocos2d.g.c;

public final class ShopInfoDialog {
    String shopItemName;
    /**
     * Non-null only while a discount countdown is running.
     */
    ScheduledThreadPoolExecutor timer;
    /**
     * Seconds until the nearest discount end plus two. Each tick lowers it, never below zero.
     */
    long secondsLeft;
    /**
     * The dialog on screen, or null. ShopInfoTask sets it, and close and access$000 clear it.
     */
    public static ShopInfoDialog instance;
    static boolean showing = false;
    Dialog dialog;

    public static void show(String itemName, boolean onlyRead) {
        // Repeated calls while a dialog is pending or open are ignored.
        if (showing)
            return;
        showing = true;
        c.h().e().post(new ShopInfoTask(itemName, onlyRead));
    }

    public static void show(String s) {
        show(s, false);
    }

    ShopInfoDialog(String itemName, boolean onlyRead) {
        shopItemName = itemName;
        dialog = new Dialog(c.h().b(), R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.shop_info_view);
        dialog.setOnKeyListener(new ShopKeyListener(this));
        dialog.setOnDismissListener(new ShopDismissListener(this));
        Button buildButton = (Button) dialog.findViewById(R.id.build_but);
        buildButton.setOnClickListener(new DismissClickListener(this));
        Button cancelButton = (Button) dialog.findViewById(R.id.cancel_but);
        cancelButton.setOnClickListener(new RefreshClickListener(this));
        Button closeButton = (Button) dialog.findViewById(R.id.but_close);
        closeButton.setOnClickListener(new RetryClickListener(this));
        // Read-only mode hides the build button and relabels cancel as Close.
        if (onlyRead) {
            buildButton.setVisibility(View.GONE);
            cancelButton.setText(c.a.getResources().getString(R.string.buttonCloseText));
        } else {
            buildButton.setVisibility(View.VISIBLE);
            cancelButton.setText(c.a.getResources().getString(R.string.buttonCancelText));
        }
        ImageView image = (ImageView) dialog.findViewById(R.id.image);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView infoText = (TextView) dialog.findViewById(R.id.info_text);
        c.h();
        int descriptionResoureceID = c.b().getResources().getIdentifier(itemName, "string", "com.garsanex.android.vegas");
        // getIdentifier returns 0 for an unknown name, and then the title keeps its layout text.
        if (descriptionResoureceID != 0)
            title.setText(descriptionResoureceID);
        String info = GameState.getInstance().getBuildingDescription(shopItemName);
        if (info != null) {
            Spanned spann = Html.fromHtml(info);
            infoText.setText(spann);
        }
        HashMap shopItem = BuildingCatalog.getInstance().getBuildingInfo(itemName);
        if (shopItem != null) {
            String icon = (String) shopItem.get("icon");
            if (icon != null)
                try {
                    Bitmap d = GameUtils.decodeAsset("icons/" + icon);
                    image.setImageBitmap(d);
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        try {
            boolean discountStatus0 = GameState.getInstance().getEvents().indexOfName("discount") == 0;
            boolean discountStatus1 = GameState.getInstance().getEvents().indexOfName("regionDiscount") == 0;
            if (discountStatus0 || discountStatus1) {
                if (discountStatus0 && discountStatus1) {
                    // When both events run, the earlier end wins: ends in 100 s and 40 s give 40,
                    // plus 2 makes 42.
                    secondsLeft = Math.min(GameState.getInstance().getEvents().findByName("discount").getTimeEnd() - System.currentTimeMillis() / 1000L, GameState.getInstance().getEvents().findByName("regionDiscount").getTimeEnd()
                        - System.currentTimeMillis() / 1000L);
                } else if (discountStatus0) {
                    secondsLeft = GameState.getInstance().getEvents().findByName("discount").getTimeEnd() - System.currentTimeMillis() / 1000L;
                } else {
                    secondsLeft = GameState.getInstance().getEvents().findByName("regionDiscount").getTimeEnd() - System.currentTimeMillis() / 1000L;
                }
                secondsLeft += 2L;
                timer = new ScheduledThreadPoolExecutor(1);
                // The first RefreshTask runs after 1 ms, then once a second on the executor
                // thread.
                timer.scheduleAtFixedRate(new RefreshTask(this), 1L, 1000L,
                        TimeUnit.MILLISECONDS);
            }
        } catch (Exception e) {
            // Any failure while reading events is logged, and the dialog shows without a
            // countdown.
            Log.e("ShopWindow: ", "timer exception");
            e.printStackTrace();
        }

        dialog.show();
    }

    final void close() {
        SoundManager.playSound(R.raw.mouse_click);
        // instance is cleared before dismiss, so a later access$600 or hide finds no current
        // dialog to close again.
        instance = null;
        dialog.dismiss();
    }

    static void access$000() {
        // Clears both the guard and the instance so that show can open a new dialog.
        showing = false;
        instance = null;
    }

    static void access$400(ShopInfoDialog d) {
        // The item is placed only if GameState.canBuy allows it: the shop is hidden first, then
        // placement of this item is requested.
        if (GameState.getInstance().canBuy(d.shopItemName)) {
            SoundManager.playSound(R.raw.mouse_click);
            EventManager.getInstance().postNotification("ActionHideShop", null, null);
            EventManager.getInstance().postNotification("ActionPlaceBuilding", null, d.shopItemName);
        }
    }

    static void access$500(ShopInfoDialog d) {
        // Steps down once per tick and clamps at 0. The view update is handed to runOnUiThread as
        // a LoadTask.
        d.secondsLeft = Math.max(d.secondsLeft - 1, 0L);
        c.h();
        c.b().runOnUiThread(new LoadTask(d));
    }

    static void access$600(ShopInfoDialog d) {
        // Only acts on a running timer, so a second call does nothing.
        if (d.timer != null) {
            d.timer.shutdownNow();
            d.timer = null;
            if (instance == d)
                d.close();
        }
    }

    public static void hide() {
        // Does nothing when no dialog is current.
        if (instance != null) {
            instance.close();
        }
    }
}
