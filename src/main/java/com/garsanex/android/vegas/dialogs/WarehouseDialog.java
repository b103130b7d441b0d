/*
 * Builds and shows the warehouse dialog, a two-tab grid of items drawn by WarehouseAdapter. show()
 * uses the static opening flag to refuse a second opening, then posts a DialogOpener that
 * constructs the dialog and stores it in instance. Construction loads the items for the saved tab
 * and wires the grid, tab, close, key, cancel and dismiss listeners. It shows the dialog last.
 * Static fields carry the chosen tab and the live dialog between openings.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.shop.model.ItemRegistry;

import java.util.ArrayList;

import org.cocos2d.c.d;
import org.cocos2d.g.c;

public final class WarehouseDialog {
    /**
     * Tab to open with next time. Values outside 0 to 1 are ignored, and tabIndex then keeps its
     * default of 0.
     */
    static int savedTab;
    /**
     * Set only when the posted DialogOpener runs, so code running before that sees the previous
     * dialog or null.
     */
    static WarehouseDialog instance;
    /**
     * Blocks show() from building a second dialog until WarehouseDismissRunnable clears it.
     */
    static boolean opening = false;
    int scrollPosition;
    private boolean initialized;
    int tabIndex;
    ItemRegistry itemSource;
    /**
     * Entries of the current tab; WarehouseAdapter and ItemSelectRunnable index into this list by
     * grid position.
     */
    ArrayList items;
    Dialog dialog;
    GridView gridView;
    final WarehouseAdapter adapter;

    static void resetScroll(WarehouseDialog owner) {
        owner.scrollPosition = 0;
    }

    public static void refreshAdapter() {
        // Invalidates the grid's data so every cell is redrawn from items; needs instance to be
        // set.
        instance.adapter.notifyDataSetInvalidated();
    }

    public static void resetTab() {
        // If an opening is already in progress, show() does nothing and only the next opening
        // starts on tab 0.
        savedTab = 0;
        show();
    }

    public static void show() {
        if (!opening) {
            opening = true;
            d.b().a(false);
            // Construction is posted to c.h().e() rather than run here, so the dialog is built
            // when that posted task runs.
            c.h().e().post(new DialogOpener());
        }
    }

    private WarehouseDialog() {
        int index = 0;
        this.initialized = false;
        if (savedTab >= 0 && savedTab <= 1) {
            tabIndex = savedTab;
        }
        itemSource = new ItemRegistry();
        // Each build reads the chosen tab's list from a fresh ItemRegistry.
        items = itemSource.getItem(tabIndex).getItems();
        c.h();
        Activity activity = c.b();
        dialog = new Dialog(activity, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.warehouse_view);
        dialog.setOnKeyListener(new WarehouseKeyListener(this));
        gridView = (GridView) dialog.findViewById(R.id.gridview);
        c.h();
        Activity activity1 = c.b();
        adapter = new WarehouseAdapter(this, activity1);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ItemClickListener(this));
        // The order of these ids defines the tab indices. WarehouseTabClickListener reads the tag as the
        // tab index, and radioIds[tabIndex] selects the checked button.
        int[] radioIds = {R.id.RB01, R.id.RB02};
        // Each tab button carries its tab index as tag
        for (int tagIndex = 0; tagIndex < radioIds.length; tagIndex++) {
            dialog.findViewById(radioIds[tagIndex]).setTag(Integer.valueOf(tagIndex));
        }
        RelativeLayout emptyLayout = (RelativeLayout) dialog.findViewById(R.id.isempty_layout);
        TextView emptyText = (TextView) dialog.findViewById(R.id.is_empty);
        WarehouseTabClickListener tabListener = new WarehouseTabClickListener(this, emptyText, emptyLayout);
        // Shows the empty-state overlay when the item list is empty and hides it otherwise.
        if (tabIndex == 1 && items == null || items.size() == 0) {
            emptyText.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }
        for (; index < radioIds.length; index++) {
            ((RadioButton) dialog.findViewById(radioIds[index])).setOnClickListener(tabListener);
        }
        ((RadioGroup) dialog.findViewById(R.id.tabs)).check(radioIds[tabIndex]);
        ((Button) dialog.findViewById(R.id.but_close)).setOnClickListener(new WarehouseCloseClickListener(this));
        // Cancel (close button or back) plays the close sound. Android's cancel also dismisses, so
        // WarehouseDismissListener resets state in both cases.
        dialog.setOnDismissListener(new WarehouseDismissListener(this));
        dialog.setOnCancelListener(new WarehouseCancelListener(this));
        // Showing comes after every listener is attached, so the first tap or key event already
        // reaches its handler.
        dialog.show();
    }

    /**
     * Entry point for DialogOpener; the byte argument is ignored and only reaches the private
     * constructor.
     */
    WarehouseDialog(byte marker) {
        this();
    }

    /**
     * Plays the click sound and posts ActionHideShop to the EventManager with null payloads.
     */
    static void playCloseSound() {
        SoundManager.playSound(R.raw.mouse_click);
        EventManager.getInstance().postNotification("ActionHideShop", null, null);
    }
}
