/*
 * Builds and shows the shop dialog for a ShopWindow. It reloads the sections, picks the tab, fills
 * the grid through a ShopAdapter, wires the tab buttons and dialog listeners, and starts a
 * one-second countdown when a discount event is active. The owner fields it sets, such as items,
 * grid, adapter and timer, are the ones the listeners and tasks later read, so they must be set
 * before show() is called.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.TutorialManager;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.cocos2d.g.c;

final class ShopWindowOpenTask implements Runnable {
    final ShopWindow owner;

    ShopWindowOpenTask(ShopWindow shopWindow) {
        owner = shopWindow;
    }

    @Override
    public final void run() {
        // Sections are rebuilt on every open, so the plists and region list are read again each
        // time.
        owner.sections = new ShopSections();
        TutorialManager fs = TutorialManager.getInstance();
        // These tutorial steps force the tab the tutorial points at, matching the items
        // ShopWindowItemClickListener accepts. Other steps keep the tab set by showTab or setTab.
        switch (fs.getStep()) {
            case 2:
                owner.tab = 3;
                owner.selection = 0;
                break;
            case 4:
            case 16:
            case 20:
                owner.tab = 1;
                owner.selection = 0;
                break;
            case 12:
                owner.tab = 2;
                owner.selection = 0;
                break;
        }
        owner.items = owner.sections.getSection(owner.tab).getItems();
        c.h();
        Activity gameActivity = c.b();
        owner.dialog = new Dialog(gameActivity, R.style.SettingsDialogTheme);
        owner.dialog.setContentView(R.layout.shop_view);
        owner.dialog.setOnKeyListener(new ShopWindowKeyListener(owner));
        RelativeLayout isemptyLayout = (RelativeLayout) owner.dialog.findViewById(R.id.isempty_layout);
        TextView isemptyTextView = (TextView) owner.dialog.findViewById(R.id.is_empty);
        // A null or empty list shows the empty-shop message.
        if (owner.items == null || owner.items.size() == 0) {
            isemptyTextView.setVisibility(View.VISIBLE);
            isemptyLayout.setVisibility(View.VISIBLE);
        } else {
            isemptyTextView.setVisibility(View.GONE);
            isemptyLayout.setVisibility(View.GONE);
        }
        // -1 means no item is selected; scrolling also resets it to this.
        owner.selectedItem = -1;
        owner.grid = (GridView) owner.dialog.findViewById(R.id.gridview);
        c.h();
        Activity gameActivity1 = c.b();
        owner.adapter = new ShopAdapter(owner, gameActivity1);
        owner.grid.setAdapter(owner.adapter);
        owner.grid.setOnItemClickListener(new ShopWindowItemClickListener(owner));
        owner.grid.setSelection(owner.selection);
        owner.grid.setOnScrollListener(new ShopWindowScrollListener(owner));
        // Tags 1 to 8 follow the same 1-based numbering as tab.
        int[] btnRadioIDArr = new int[]{R.id.RB01, R.id.RB02, R.id.RB03, R.id.RB04, R.id.RB05, R.id.RB06, R.id.RB07, R.id.RB08};
        for (int i = 0; i < btnRadioIDArr.length; i++) {
            owner.dialog.findViewById(btnRadioIDArr[i]).setTag(Integer.valueOf(i + 1));
        }
        CategoryTabListener categoryTabListener = new CategoryTabListener(owner, isemptyTextView, isemptyLayout);
        for (int i = 0; i < btnRadioIDArr.length; i++) {
            RadioButton btnRadio = (RadioButton) owner.dialog.findViewById(btnRadioIDArr[i]);
            // A locked shop disables every tab button and attaches no tab listener, so the tab
            // cannot be changed.
            if (!owner.locked) {
                btnRadio.setEnabled(!owner.locked);
                btnRadio.setOnClickListener(categoryTabListener);
            } else {
                btnRadio.setEnabled(!owner.locked);
            }
        }
        ((RadioGroup) owner.dialog.findViewById(R.id.tabs)).check(btnRadioIDArr[owner.tab - 1]);
        ((Button) owner.dialog.findViewById(R.id.but_close)).setOnClickListener(new ShopOpenCancelListener(owner));
        owner.dialog.setOnDismissListener(new ShopWindowDismissListener(owner));
        owner.dialog.setOnCancelListener(new ShopWindowCancelListener(owner));
        // The show listener must be set before show() below, or the tutorial overlay would not
        // appear on this opening.
        owner.dialog.setOnShowListener(new ShopWindowShowListener(owner, btnRadioIDArr, fs));
        try {
            boolean hasRegionDiscount = true;
            boolean hasShopDiscount;
            // An event counts as active only when indexOfName returns exactly 0; any other return
            // value counts as inactive.
            if (GameState.getInstance().getEvents().indexOfName("discount") == 0) {
                hasShopDiscount = true;
            } else {
                hasShopDiscount = false;
            }
            if (GameState.getInstance().getEvents().indexOfName("regionDiscount") != 0) {
                hasRegionDiscount = false;
            }
            if (hasShopDiscount || hasRegionDiscount) {
                if (hasShopDiscount && hasRegionDiscount) {
                    // With both events active the shorter remaining time wins, e.g. discount
                    // ending in 300 s and regionDiscount in 120 s give 120.
                    owner.discountSecondsLeft = Math.min(GameState.getInstance().getEvents().findByName("discount").getTimeEnd() - (System.currentTimeMillis() / 1000), GameState.getInstance().getEvents().findByName("regionDiscount").getTimeEnd() - (System.currentTimeMillis() / 1000));
                } else if (hasShopDiscount) {
                    owner.discountSecondsLeft = GameState.getInstance().getEvents().findByName("discount").getTimeEnd() - (System.currentTimeMillis() / 1000);
                } else {
                    owner.discountSecondsLeft = GameState.getInstance().getEvents().findByName("regionDiscount").getTimeEnd() - (System.currentTimeMillis() / 1000);
                }
                // Two extra seconds are added, so 120 becomes 122 and the countdown ends two
                // seconds after the event's end time.
                owner.discountSecondsLeft += 2;
                // Any earlier timer is shut down, so only one countdown runs for this window.
                if (owner.timer != null) {
                    owner.timer.shutdownNow();
                }
                owner.timer = new ScheduledThreadPoolExecutor(1);
                // The first tick comes after 1 ms, then one every 1000 ms on the executor's single
                // thread.
                owner.timer.scheduleAtFixedRate(new ShopWindowTimerTask(owner), 1, 1000, TimeUnit.MILLISECONDS);
            }
        } catch (Exception e) {
            // A failure in the discount setup is only logged; the dialog below is still shown.
            Log.e("ShopWindow: ", "timer exception");
            e.printStackTrace();
        }
        owner.dialog.show();
    }
}
