/*
 * Holds the state of the shop dialog and drives its opening and closing. open2 and close toggle
 * the static opened flag and post ShopWindowOpenTask or ShopWindowDismissTask through c.h().e().
 * The listeners and tasks read and write this object's fields directly. Every exit path calls
 * stopTimer, so the shared discount timer stops when the shop goes away.
 */
package com.garsanex.android.vegas.dialogs;

import android.graphics.Bitmap;
import android.app.Dialog;
import android.widget.GridView;
import android.widget.RadioGroup;

import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;

import java.util.ArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.cocos2d.g.c;

public final class ShopWindow {
    long discountSecondsLeft;
    float density;
    Dialog dialog;
    GridView grid;
    ArrayList items;
    boolean locked;
    ShopAdapter adapter;
    /**
     * Static, so it stops a second shop from opening from any instance.
     */
    static boolean opened = false;
    ShopSections sections;
    int selectedItem;
    int selection;
    ScheduledThreadPoolExecutor timer;
    int tab;

    public static boolean isOpened() {
        return opened;
    }

    public ShopWindow() {
        c.h();
        density = c.b().getResources().getDisplayMetrics().density;
        locked = false;
        // Tabs are numbered from 1; the radio-button lookups index tab - 1.
        tab = 1;
    }

    public final void open2() {
        if (!opened) {
            opened = true;
            org.cocos2d.c.d.b().a(false);
            c.h().q();
            c.h().e().post(new ShopWindowOpenTask(this));
        }
    }

    public final void close() {
        if (opened) {
            opened = false;
            stopTimer();
            c.h().r();
            c.h().e().post(new ShopWindowDismissTask(this));
        }
    }

    /**
     * Runs whenever the dialog goes away. If close() did not run first, it repeats close's
     * teardown but posts no second dismiss.
     */
    final void onDialogDismissed() {
        org.cocos2d.c.d.b().a(true);
        if (opened) {
            opened = false;
            stopTimer();
            c.h().r();
        }
    }

    public static Bitmap loadSaleBitmap(int saleValue) {
        Bitmap b = null;

        // For example, saleValue 30 tries sale/sale_30.png, then sale/sale.png; null is returned
        // if both fail.
        String imageName = String.format("sale/sale_%d.png", new Object[]{Integer.valueOf(saleValue)});
        try {
            b = GameUtils.decodeAsset(imageName);
        } catch (Exception e) {
        }
        if (b == null) {
            try {
                b = GameUtils.decodeAsset("sale/sale.png");
            } catch (Exception e2) {
            }
        }
        return b;
    }

    public final void setTab(int tabId) {
        tab = tabId;
    }

    public final void showTab(int tabId, boolean lockTab) {
        tab = tabId;
        locked = lockTab;
        // While open, switching reloads items, resets the selection to 0 and rebuilds the grid.
        // When closed, the new tab and lock take effect once open2 builds the dialog.
        if (opened) {
            items = sections.getSection(tab).getItems();
            selection = 0;
            adapter.clearCache();
            adapter.notifyDataSetInvalidated();
            ((RadioGroup) dialog.findViewById(R.id.tabs)).check(new int[]{R.id.RB01, R.id.RB02, R.id.RB03, R.id.RB04, R.id.RB05, R.id.RB06, R.id.RB07, R.id.RB08}[tab - 1]);
            return;
        }
        open2();
    }

    public final void selectTab(int tabId) {
        showTab(tabId, false);
    }

    final void stopTimer() {
        if (timer != null) {
            timer.shutdownNow();
            timer = null;
        }
    }
}
