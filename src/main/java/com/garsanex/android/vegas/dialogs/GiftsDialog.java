/*
 * Shows a grid of giftable catalog items for one recipient and sends the chosen gift. open guards
 * against a second dialog with the static isShowing flag and posts a GiftsDialogTask whose run
 * builds the dialog. The constructor loads and sorts the gift keys into the shared static giftKeys
 * list, then wires the grid adapter, buttons and dismiss and cancel listeners. Static helpers read
 * catalog entries for price text, currency, size, level lock and experience. sendGift checks
 * money, resources and level before handing the gift to the gift manager with a GiftSendCallback.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;

import com.garsanex.android.vegas.BuildingCatalog;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.cocos2d.g.c;

public final class GiftsDialog {
    /**
     * Set by open before the dialog is built. While it is true, further open calls do nothing, so
     * whatever closes the dialog has to reset it.
     */
    static boolean isShowing = false;
    boolean sent;
    Dialog dialog;
    /**
     * The string passed to open, kept as the recipient id that sendGift gives to the gift manager.
     */
    String friendId;
    /**
     * Static list rebuilt by each constructor through loadGifts. It is null until the first dialog
     * is built.
     */
    static ArrayList giftKeys;
    private GridView gridView;
    private boolean pending;

    static {
        giftKeys = null;
    }
    
    /**
     * Does nothing while isShowing is true. Otherwise it marks the dialog as showing at once,
     * before the posted task runs, so rapid repeat calls cannot queue two dialogs.
     */
    public static void open(String dialogTitle) {
        if (!isShowing) {
            isShowing = true;
            org.cocos2d.c.d.b().a(false);
            c.h().q();
            c.h().e().post(new GiftsDialogTask(dialogTitle));
        }
    }

    private GiftsDialog(String dialogTitle) {
        sent = false;
        pending = false;
        friendId = dialogTitle;
        Activity activity = c.h().b();
        dialog = new Dialog(activity, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.choose_gift_view);
        dialog.setOnKeyListener(new GiftsMenuKeyListener(this));
        // Must run before the size is logged and the adapter is created, since giftKeys is null
        // until then.
        loadGifts();
        Log.e("GIFTS", String.valueOf(giftKeys.size()));
        gridView = (GridView) dialog.findViewById(R.id.gridview);
        gridView.setAdapter(new GiftAdapter(this, c.h().b()));
        gridView.setOnItemClickListener(new GiftItemClickListener(this));
        Button size_right_but = (Button) dialog.findViewById(R.id.buy_bucks);
        size_right_but.setOnClickListener(new FirstActionClickListener(this));
        Button size_center_but = (Button) dialog.findViewById(R.id.buy_gold);
        size_center_but.setOnClickListener(new SecondActionClickListener(this));
        Button but_close = (Button) dialog.findViewById(R.id.but_close);
        but_close.setOnClickListener(new CancelDialogClickListener(this));
        dialog.setOnDismissListener(new DismissListener(this));
        dialog.setOnCancelListener(new CancelListener(this));
        dialog.show();
    }

    GiftsDialog(String dialogTitle, byte byte0) {
        this(dialogTitle);
    }

    /**
     * Returns 1 when money1 is positive, else 2 when money2 is positive, else 0. Missing or
     * non-Integer values count as 0, so money1 absent and money2=25 gives 2.
     */
    public static int getCurrencyType(String key) {
        int type = 0;
        HashMap hashmap = BuildingCatalog.getInstance().getBuildingInfo(key);
        Object obj = hashmap.get("money1");
        int money1;
        if (obj instanceof Integer) {
            money1 = ((Integer) obj).intValue();
        } else {
            money1 = 0;
        }
        obj = hashmap.get("money2");
        int money2;
        if (obj instanceof Integer) {
            money2 = ((Integer) obj).intValue();
        } else {
            money2 = 0;
        }
        if (money1 > 0) {
            type = 1;
        } else if (money2 > 0) {
            type = 2;
        }
        return type;
    }

    /**
     * A missing level entry makes the unboxing throw. Locked means the player's level is below the
     * required one, so level 4 against a required 5 returns true.
     */
    public static boolean isLevelLocked(String s) {
        int i = ((Integer) BuildingCatalog.getInstance().getBuildingInfo(s).get("level")).intValue();
        int j = GameState.getInstance().getLevel();
        return j < i;
    }

    /**
     * The catalog entry must hold an Integer size, or the unboxing throws.
     */
    public static int getSize(String s) {
        return ((Integer) BuildingCatalog.getInstance().getBuildingInfo(s).get("size")).intValue();
    }

    /**
     * Applies the item's discount multiplier to money1 first and shows the result if it rounds to
     * a positive number. Otherwise a positive money2 is discounted and shown; if that rounds to 0,
     * the result stays empty. The free-price text appears only when money2 is not positive either.
     * For example, money1=100 with 0.8 gives "80", and money1=0, money2=10 with 0.8 gives "8".
     */
    public static String getPriceText(String s) {
        String s1 = "";
        HashMap hashmap = BuildingCatalog.getInstance().getBuildingInfo(s);
        Object obj = hashmap.get("money1");
        int i = 0;
        int j = 0;
        if (obj instanceof Integer) {
            i = ((Integer) obj).intValue();
        } else {
            i = 0;
        }
        obj = hashmap.get("money2");
        if (obj instanceof Integer) {
            j = ((Integer) obj).intValue();
        } else {
            j = 0;
        }
        float f = GameState.getInstance().getDiscounts().getDiscount(s);
        int k = Math.round(f * (float) i);
        if (k > 0) {
            s1 = String.valueOf(k);
        } else if (j > 0) {
            int l = Math.round(f * (float) j);
            if (l > 0) {
                s1 = String.valueOf(l);
            }
        } else {
            s1 = c.a.getString(R.string.soc_freePriceText);
        }
        return s1;
    }

    /**
     * Copies the catalog's present set, drops every item whose pack entry names a content pack the
     * player lacks, and sorts the rest with GiftComparator. Removal loops over a copy, because
     * removing from the list being iterated would throw ConcurrentModificationException.
     */
    private void loadGifts() {
        Set presents = BuildingCatalog.getInstance().getPresents();
        giftKeys = new ArrayList(presents);
        ArrayList temp = new ArrayList(giftKeys);
        for (Iterator iterator = temp.iterator(); iterator.hasNext();) {
            String s1 = (String) iterator.next();
            HashMap hashmap = BuildingCatalog.getInstance().getBuildingInfo(s1);
            if (hashmap.containsKey("pack") && !GameState.getInstance().getContentPacks().hasPack((String) hashmap.get("pack"))) {
                giftKeys.remove(s1);
            }
        }
        Collections.sort(giftKeys, new GiftComparator(this, (byte) 0));
    }

    static void playClickSound() {
        SoundManager.playSound(R.raw.mouse_click);
    }

    /**
     * Reads money1 and money2, counting missing values as 0. The send is blocked when the player
     * has fewer bucks than money1, or else fewer piastres than money2. A negative price skips its
     * own check.
     */
    public final void sendGift(final String key) {
        int i1;
        HashMap hashmap;
        Log.e("========", String.valueOf(key));
        final int m;
        Object obj = BuildingCatalog.getInstance().getBuildingInfo(key).get("money1");
        if (obj instanceof Integer) {
            m = ((Integer) obj).intValue();
        } else {
            m = 0;
        }
        obj = BuildingCatalog.getInstance().getBuildingInfo(key).get("money2");
        final int n;
        if (obj instanceof Integer) {
            n = ((Integer) obj).intValue();
        } else {
            n = 0;
        }
        boolean flag = true;
        if (m >= 0) {
            if (GameState.getInstance().getBucks() < m) {
                flag = true;
            } else {
                flag = false;
            }
        } else {
            flag = false;
        }
        if (!flag) {
            if (n >= 0) {
                if (GameState.getInstance().getPiastres() < n) {
                    flag = true;
                } else {
                    flag = false;
                }
            } else {
                flag = false;
            }
        }
        // The not-enough-money dialog gets 0 when money1 is positive and 1 otherwise. For example,
        // money1=0 and money2=50 with 30 piastres fails the second check and shows dialog type 1.
        if (flag) {
            if (m > 0) {
                i1 = 0;
            } else {
                i1 = 1;
            }
            GameState.showNotEnoughMoneyDialog(i1);
        } else {
            hashmap = BuildingCatalog.getInstance().getBuildingInfo(key);
            // day is read before the containsKey check. When the entry has no resources map, the
            // && stops before day.size is called.
            HashMap day = (HashMap) hashmap.get("resources");
            if (hashmap.containsKey("resources") && day.size() > 0) {
                Iterator i = day.keySet().iterator();
                do {
                    if (!i.hasNext()) {
                        break;
                    }
                    String s = (String) i.next();
                    // Each resource amount is stored as a string and parsed here, so a non-numeric
                    // value throws NumberFormatException. The first resource the store cannot
                    // cover stops the send with a dialog.
                    int k = Integer.parseInt((String) day.get(s));
                    if (!GameState.getInstance().getResourceStore().hasAtLeast(s, k)) {
                        GameState.showNotEnoughResourcesDialog();
                        return;
                    }
                } while (true);
            }
            // A missing or non-Integer level counts as 1. A required level above the player's
            // shows an error alert instead of sending.
            if ((hashmap.get("level") instanceof Integer ? ((Integer) hashmap.get("level")).intValue() : 1) > GameState.getInstance().getLevel()) {
                AlertDialog2.showAlert(c.a.getString(R.string.error), c.a.getString(R.string.soc_E_unableSendGiftText1), c.a.getString(R.string.buttonCloseText),
                        null);
            } else {
                // Money and resources are only checked here, not deducted. The callback receives
                // both prices, the catalog entry, the resource map and the key.
                GameState.getInstance().getSocial().getGiftManager().sendGift(friendId, key, new GiftSendCallback(this, m, n, hashmap, day, key));
            }
        }
    }

    /**
     * Returns the item's exp value, or 0 when it is absent or not an Integer.
     */
    public static int getExp(String s) {
        int i = 0;
        Object obj = BuildingCatalog.getInstance().getBuildingInfo(s).get("exp");
        if (obj instanceof Integer) {
            i = ((Integer) obj).intValue();
        } else {
            i = 0;
        }
        return i;
    }
}
