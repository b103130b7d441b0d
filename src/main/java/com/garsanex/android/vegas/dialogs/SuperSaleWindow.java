/*
 * Shows a time-limited sale window that lists discounted buildings under a live countdown. show
 * allows one window at a time through the static isShowing flag and posts a SuperSaleWindowTask,
 * whose run calls the constructor. The constructor sets up the dialog, starts a one-thread
 * executor that calls tick each second, wires the buttons and adds a cell for each catalog-known
 * building in shopsList. tick decrements remainingSeconds and queues CountdownFinishTask on the UI
 * thread to close the dialog at zero. Dismissal then resets isShowing and shuts the executor down
 * through SuperSaleDismissListener and SuperSaleDismissTask.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.vegas.BuildingCatalog;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.cocos2d.g.c;

public final class SuperSaleWindow {
    /**
     * Set by show before the window exists and reset by SuperSaleDismissTask. A window must
     * therefore be dismissed before another can be shown.
     */
    static boolean isShowing = false;
    Dialog dialog;
    /**
     * Seconds left in the sale, never below 0. Scheduled ticks write it from the executor thread,
     * and CountdownFinishTask reads it on the UI thread.
     */
    long remainingSeconds;
    /**
     * Created in the constructor and shut down with shutdownNow once the dialog is dismissed.
     */
    ScheduledThreadPoolExecutor countdownExecutor = null;

    /**
     * Calls made while a window is showing are dropped, along with their shopsList and ignore
     * listener.
     */
    public static void show(final String title, final String caption,
            final View.OnClickListener onIgnore, final ArrayList shopsList, final long timeOfSale) {
        if (!isShowing) {
            isShowing = true;
            c.h().e().post(
                    new SuperSaleWindowTask(title, caption, onIgnore, shopsList, timeOfSale));
        }
    }

    /**
     * Builds one cell. The name comes from the string resource whose name equals the key, or is
     * empty when none exists. The price comes from money1 if it is positive, else from money2. The
     * cell also gets a sale badge for the discount, a currency icon, a lock overlay and an icon
     * from assets/icons, and the key is stored as the view tag for the click listener.
     */
    private static View createShopCell(String key, ViewGroup parent, int discount) {
        LayoutInflater inflater = (LayoutInflater) c.h().b().getApplicationContext()
                .getSystemService("layout_inflater");
        RelativeLayout inflate = (RelativeLayout) inflater.inflate(R.layout.shop_cell, parent, false);
        TextView labelName = (TextView) inflate.findViewById(R.id.label_name);
        TextView labelPrice = (TextView) inflate.findViewById(R.id.label_price);
        TextView labelFriends = (TextView) inflate.findViewById(R.id.label_friends);
        labelFriends.setVisibility(View.GONE);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.image);
        ImageView cornerImageView = (ImageView) inflate.findViewById(R.id.image_left_top_corner);
        ImageView image_money = (ImageView) inflate.findViewById(R.id.price_type);
        // The name label is fixed at 100 dp converted with the display density, so a density of 2
        // gives 200 px.
        float dpAsPixels = (float) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                100.0F,
                c.h().b().getResources().getDisplayMetrics());
        ViewGroup.LayoutParams lParams = labelName.getLayoutParams();
        lParams.width = (int) dpAsPixels;
        labelName.setLayoutParams(lParams);
        Resources resources = c.h().b().getResources();
        int identifier = resources.getIdentifier(key, "string",
                c.a.getPackageName());
        String name = (identifier == 0) ? "" : resources.getString(identifier);
        labelName.setText(name);
        int money1 = 1;
        HashMap info = BuildingCatalog.getInstance().getBuildingInfo(key);
        Object o = info.get("money1");
        // Money values must be Integers, or the casts throw ClassCastException. money2 is shown
        // whenever it is present, even as 0.
        if (o != null && (Integer) o > 0) {
            labelPrice.setText(String.valueOf("") + ((Integer) o));
        } else if ((o = info.get("money2")) != null) {
            labelPrice.setText(String.valueOf("") + ((Integer) o));
        } else {
            labelPrice.setText("");
        }

        boolean shouldLock;
        ImageView imageRT = (ImageView) inflate.findViewById(R.id.image_right_bot_corner);
        Bitmap card = ShopWindow.loadSaleBitmap(discount);
        if (card != null) {
            imageRT.setImageBitmap(card);
        }
        try {
            // Buildings without a level entry are shown as locked
            shouldLock = BuildingCatalog.getInstance().getBuildingInfo(key).get("level") == null
                    || (Integer) BuildingCatalog.getInstance().getBuildingInfo(key).get("level") > GameState
                            .getInstance().getLevel();
            {
                // money1 stays 1, and so picks the money icon, unless the entry has no money1 key
                // at all. Only then does it switch to the gold icon, so a money1 present as 0
                // still gets the money icon.
                if (BuildingCatalog.getInstance().getBuildingInfo(key).get("money1") == null) {
                    money1 = 2;
                }
                Bitmap b_money;
                switch (money1) {
                    default:
                        b_money = null;
                        break;
                    case 1:
                        if (shouldLock) {
                            b_money = GameUtils.decodeAsset("buy_money_grey.png");
                        } else {
                            b_money = GameUtils.decodeAsset("buy_money.png");
                        }
                        break;
                    case 2:
                        if (shouldLock) {
                            b_money = GameUtils.decodeAsset("buy_gold_grey.png");
                        } else {
                            b_money = GameUtils.decodeAsset("buy_gold.png");
                        }
                        break;
                }
                image_money.setImageBitmap(b_money);
                if (shouldLock) {
                    cornerImageView.setImageBitmap(GameUtils.decodeAsset("build_lock.png"));
                }
                String iconPath = (String) BuildingCatalog.getInstance().getBuildingInfo(key)
                        .get("icon");
                AssetManager assetManager = c.a.getAssets();
                // The icon path comes from the entry's icon value. An open failure is caught below
                // and leaves the cell without its icon, but with the parts set before it.
                InputStream inputstream = assetManager.open((new StringBuilder("icons/")).append(iconPath)
                        .toString());
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(inputstream);
                } finally {
                    // Closed in finally so the stream is released even if decoding throws.
                    inputstream.close();
                }
                imageView.setImageBitmap(bitmap);
            }
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        ((RelativeLayout) inflate.findViewById(R.id.shop_relative)).setPadding(10, 0, 10, 0);
        inflate.setTag(key);
        return inflate;
    }

    private SuperSaleWindow(final String title, final String caption,
            final View.OnClickListener onIgnore, final ArrayList shopsList, final long timeOfSale) {
        Activity activity = c.h().b();
        dialog = new Dialog(activity, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.buy_set_view);
        dialog.setOnKeyListener(new SuperSaleWindowKeyListener(this));
        dialog.setOnDismissListener(new SuperSaleDismissListener(this));

        // tick runs once right away, so the countdown starts at timeOfSale minus one: 60 becomes
        // 59 before the first scheduled tick a second later. A timeOfSale of 0 or 1 reaches 0 at
        // once and queues the dismissal.
        remainingSeconds = timeOfSale;
        tick();
        // The first scheduled run comes 1000 ms after this call and then every 1000 ms, until
        // shutdownNow stops it.
        countdownExecutor = new ScheduledThreadPoolExecutor(1);
        countdownExecutor.scheduleAtFixedRate(new CountdownTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
        ((Button) dialog.findViewById(R.id.cancel_but))
                .setOnClickListener(new SuperSaleCancelClickListener(this));
        ((Button) dialog.findViewById(R.id.but_close))
                .setOnClickListener(new SuperSaleCloseClickListener(this));
        final Button button = (Button) dialog.findViewById(R.id.ignore_but);
        button.setOnClickListener(new SuperSaleIgnoreClickListener(this, onIgnore));
        TextView labelTitle = (TextView) dialog.findViewById(R.id.buy_set_title);
        TextView labelText = (TextView) dialog.findViewById(R.id.buy_set_text);

        if (title != null) {
            labelTitle.setText(title);
        }
        if (caption != null) {
            labelText.setText(caption);
        }
        LinearLayout listView = (LinearLayout) dialog.findViewById(R.id.buy_set_list);
        Iterator iterator = shopsList.iterator();
        while (iterator.hasNext()) {
            HashMap hashmap = (HashMap) iterator.next();
            // The discount defaults to 0 and may arrive as a numeric String or an Integer; any
            // other type is ignored. A non-numeric string throws NumberFormatException.
            int discount = 0;
            String key = (String) hashmap.get("building");
            if (hashmap.containsKey("discount")) {
                Object value = hashmap.get("discount");
                if (value instanceof String) {
                    discount = Integer.parseInt((String) value);
                } else if (value instanceof Integer) {
                    discount = (Integer) value;
                }
            }

            // Keys with no catalog entry are skipped rather than failing inside createShopCell.
            // Cells are added in shopsList order.
            boolean isAdded = BuildingCatalog.getInstance().getBuildingInfo(key) != null;

            if (isAdded) {
                View cell = createShopCell(key, listView, discount);
                if (cell != null) {
                    cell.setOnClickListener(new SuperSaleShopCellClickListener(this));
                    listView.addView(cell);
                }
            }
        }
        dialog.show();
    }

    SuperSaleWindow(String s, String s1, android.view.View.OnClickListener onclicklistener,
            ArrayList arraylist, long l, byte byte0) {
        this(s, s1, onclicklistener, arraylist, l);
    }

    // Counts the sale down by one second and closes the dialog once it reaches zero
    void tick() {
        // Clamped to zero, so ticks after the end stay at 0. Each of them queues another finish
        // check until the executor is shut down.
        remainingSeconds -= 1L;
        remainingSeconds = Math.max(remainingSeconds, 0L);
        GameUtils.formatClock((int) remainingSeconds);
        c h = c.h();
        Activity activity = h.b();
        Runnable runnable = new CountdownFinishTask(this);
        // Scheduled calls run on the executor thread, so the dismissal check is handed to the
        // activity's UI thread. The first call comes from the constructor instead.
        activity.runOnUiThread(runnable);
    }
}
