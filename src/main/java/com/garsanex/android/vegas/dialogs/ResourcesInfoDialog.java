/*
 * Shows a building's info dialog with its name, description and icon, the resources it needs
 * against the player's stock, and buttons to build, close or cancel. show checks the shared
 * showing flag and posts a ShowResourcesInfoTask, which reaches the private constructor through
 * the byte overload. Every resource row gets a ResourceClickListener, and all of them share this
 * instance's buying flag, so only one purchase alert opens at a time. refreshResources rebuilds
 * the rows from scratch; it runs at construction and again from BuyConfirmCallback after a
 * purchase.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.vegas.BuildingCatalog;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import org.cocos2d.g.c;

public final class ResourcesInfoDialog {
    /**
     * Read by BuildClickTask when the build button is tapped.
     */
    String buildingId;
    Dialog dialog;
    /**
     * Set by ResourceClickListener when it opens a purchase alert, and cleared by
     * BuyConfirmCallback or ResetBuyingFlagCallback.
     */
    boolean buying;
    /**
     * Shared by all instances, so only one resources dialog is queued or open at a time.
     * ResourcesInfoResetShowingTask clears it after dismissal.
     */
    static boolean showing = false;
    
    public static void show(String buildingId) {
        if (!showing) {
            showing = true;
            c.h().e().post(new ShowResourcesInfoTask(buildingId));
        }
    }
    
    private ResourcesInfoDialog(String buildingId) {
        this.buying = false;
        this.buildingId = buildingId;
        Activity ctx = c.h().b();
        this.dialog = new Dialog(ctx, R.style.SettingsDialogTheme);
        this.dialog.setContentView((int) R.layout.resources_info_view);
        this.dialog.setOnKeyListener(new ResourcesInfoKeyListener(this));
        this.dialog.setOnDismissListener(new ResourcesInfoDismissListener(this));
        ((Button) this.dialog.findViewById(R.id.build_but)).setOnClickListener(new BuildClickListener(this));
        ((Button) this.dialog.findViewById(R.id.but_close)).setOnClickListener(new ResourcesInfoCloseClickListener(this));
        ((Button) this.dialog.findViewById(R.id.cancel_but)).setOnClickListener(new ResourcesInfoCancelClickListener(this));
        ImageView img = (ImageView) this.dialog.findViewById(R.id.image);
        TextView title = (TextView) this.dialog.findViewById(R.id.title);
        TextView infoText = (TextView) this.dialog.findViewById(R.id.info_text);
        // getIdentifier returns 0 when no string resource is named after the building id, and in
        // that case the layout's title text stays.
        int titleId = c.h().b().getResources().getIdentifier(buildingId, "string", "com.garsanex.android.vegas");
        if (titleId != 0) {
            title.setText(titleId);
        }
        String info = GameState.getInstance().getBuildingDescription(this.buildingId);
        if (info != null) {
            infoText.setText(Html.fromHtml(info));
        }
        HashMap buildingParams = BuildingCatalog.getInstance().getBuildingInfo(buildingId);
        if (buildingParams != null) {
            String iconName = (String) buildingParams.get("icon");
            if (iconName != null) {
                try {
                    // A missing or unreadable icon only prints a stack trace, and the dialog still
                    // opens with the layout's default image.
                    img.setImageBitmap(GameUtils.decodeAsset("icons/" + iconName));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The rows are filled before show, so the dialog appears complete.
        refreshResources();
        this.dialog.show();
    }
    
    /**
     * Package entry point used by ShowResourcesInfoTask; the byte parameter only makes this
     * signature distinct from the private constructor.
     */
    ResourcesInfoDialog(String buildingId, byte unused) {
        this(buildingId);
    }
    
    /**
     * Unlike the constructor, this assumes the catalog entry and its resources map exist and
     * throws NullPointerException when either is missing. For resources {wood: 5, stone: 0, gold:
     * 2} with main_resource gold, the rows are gold, then wood, and stone is skipped.
     */
    final void refreshResources() {
        String k;
        HashMap buildingParams = BuildingCatalog.getInstance().getBuildingInfo(this.buildingId);
        HashMap<String, String> parts = (HashMap) buildingParams.get("resources");
        LayoutInflater inflater = (LayoutInflater) c.h().b().getSystemService("layout_inflater");
        LinearLayout res = (LinearLayout) this.dialog.findViewById(R.id.resources);
        // The old rows and their listeners are dropped, so each refresh shows the current stock
        // and fresh missing counts.
        res.removeAllViews();
        String mainRes = (String) buildingParams.get("main_resource");
        if (mainRes != null) {
            // The main resource is added first whatever its amount, while the other resources
            // appear only with non-zero amounts, in HashMap iteration order.
            res.addView(createResourceView(mainRes, Integer.parseInt((String) parts.get(mainRes)), inflater, res));
        }
        Iterator it = parts.keySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                return;
            }
            k = (String) it.next();
            int value = Integer.parseInt((String) parts.get(k));
            // the main resource was already added above
            if (value != 0 && (mainRes == null || !k.equals(mainRes))) {
                res.addView(createResourceView(k, value, inflater, res));
            }
        }
    }
    
    private View createResourceView(String resName, int amount, LayoutInflater inflater, LinearLayout container) {
        Log.e("===", resName);
        ResourceStore storage = GameState.getInstance().getResourceStore();
        // The container supplies layout parameters, but the view is not attached here;
        // refreshResources adds it itself.
        View view = inflater.inflate((int) R.layout.resources_button, container, false);
        RelativeLayout button = (RelativeLayout) view.findViewById(R.id.buy);
        ImageView icon = (ImageView) view.findViewById(R.id.resource);
        TextView caption = (TextView) view.findViewById(R.id.caption);
        TextView text = (TextView) view.findViewById(R.id.text);
        try {
            icon.setImageBitmap(GameUtils.decodeAsset(new StringBuilder().append(ResourceStore.getResourceIconPath(resName)).toString()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        GameState.getInstance().getResourceStore();
        String capResName = ResourceStore.toKey(resName);
        caption.setText(c.a.getResources().getString(c.a.getResources().getIdentifier(capResName, "string", "com.garsanex.android.vegas")));
        int i = (int) storage.getAmount(resName);
        // With 2 of 5 the row shows 2/5 in the shortfall colour and gets a missing count of 3;
        // with 7 of 5 it shows the collected string and gets -2, which ResourceClickListener
        // ignores.
        if (i < amount) {
            text.setText(new StringBuilder(String.valueOf(i)).append('/').append(amount).toString());
            text.setTextColor(Color.argb(255, 220, 20, 60));
        } else {
            text.setText(c.a.getResources().getString(R.string.resource_collected));
            text.setTextColor(Color.argb(255, 0, 153, 0));
        }
        button.setOnClickListener(new ResourceClickListener(this, amount - i, resName));
        return view;
    }
}
