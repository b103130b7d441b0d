/*
 * Builds and shows the holiday progress dialog from an event form. The dialog has a title,
 * description, icon and background, a countdown, one row per required resource and one per event
 * building. The static show method sets showing and hands off a HolidayProgressTask, which
 * constructs the dialog. The listeners created here read its containers and maps, and they reset
 * the static showing and buying flags when the dialog closes or a purchase ends.
 * areRequirementsMet decides whether the build button places the award or shows the not-done
 * alert.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.vegas.AchievementManager;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.g.c;
import org.cocos2d.utils.f;

public final class HolidayProgressDialog {
    /**
     * Static, so one guard covers every instance. It is set in show and cleared by the cancel,
     * build and buy listeners and by HolidayDismissTask.
     */
    static boolean showing = false;
    /**
     * True while a resource purchase alert is pending, which blocks a second purchase. Each
     * outcome of that purchase clears it.
     */
    static boolean buying = false;

    /**
     * Event building names from the form's buttons.buildings list. Each one needs a nonzero
     * count_total_ counter for the requirements to be met.
     */
    ArrayList buildingNames;

    /**
     * Maps a resource name to its required amount as an Integer, read from buttons.resources.
     * Entries of zero get no row.
     */
    HashMap resourceCosts;
    Dialog dialog;
    LinearLayout buildingsContainer;
    LinearLayout resourcesContainer;

    public static void show(long endTime, String eventName) {
        // A second call while the flag is set returns without doing anything.
        if (showing)
            return;
        showing = true;
        // The dialog is not built here; the task constructs it and the constructor shows it.
        c.h().e().post(new HolidayProgressTask(endTime, eventName));
    }

    public HolidayProgressDialog(long endTime, String eventName) {
        dialog = new Dialog(c.h().b(), R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.holiday_progress_view);
        dialog.setOnKeyListener(new HolidayKeyListener(this));
        dialog.setOnDismissListener(new HolidayDismissListener(this));

        TextView title = (TextView)dialog.findViewById(R.id.title);
        TextView description = (TextView)dialog.findViewById(R.id.event_description);
        ImageView icon = (ImageView)dialog.findViewById(R.id.event_icon);
        RelativeLayout mainWindow = (RelativeLayout)dialog.findViewById(R.id.mainwindow);
        Button awardInfoButton = (Button)dialog.findViewById(R.id.info);
        buildingsContainer = (LinearLayout)dialog.findViewById(R.id.linear_building);
        resourcesContainer = (LinearLayout)dialog.findViewById(R.id.linear_resources);

        new CountdownLabel(dialog, endTime, Integer.valueOf(-1), Integer.valueOf(20),
                Boolean.valueOf(true));

        HashMap eventForm = new HashMap();

        //Загружаем plist файл формы праздника
        eventForm = f.a(String.format("event_forms/%s.plist", eventName));
        HashMap interfaceSection = new HashMap();
        // Form layout read below: interface holds the title, text, icon and background names;
        // buttons holds buildings and resources; award sits at the top level.
        interfaceSection = (HashMap) eventForm.get("interface");

        HashMap buttonsSection = (HashMap) eventForm.get("buttons");
        buildingNames = (ArrayList) buttonsSection.get("buildings");
        resourceCosts = (HashMap) buttonsSection.get("resources");

        String packageName = c.a.getPackageName();

        // Наименование события
        String textTitle = (String) interfaceSection.get("title");
        // title and text are string resource names resolved at run time. resTitle is also reused
        // as the not-done alert title.
        int resTitle = c.a.getResources().getIdentifier(textTitle, "string", packageName);
        title.setText(resTitle);
        String descr = (String) interfaceSection.get("text");
        int descrID = c.a.getResources().getIdentifier(descr, "string", packageName);
        description.setText(descrID);
        try {
            // Any failure opening or decoding the icon asset is logged and the dialog is shown
            // without it.
            InputStream ims = c.a.getAssets().open((String) interfaceSection.get("icon"));
            Bitmap d = BitmapFactory.decodeStream(ims);
            ims.close();
            icon.setImageBitmap(d);
        } catch(Exception e) {
            Log.e("HolidayProgressWidow", "lost icon");
        }

        try {
            // background is a drawable resource name; any exception is logged and construction
            // carries on.
            int backgroundId = c.a.getResources().getIdentifier((String) interfaceSection.get("background"), "drawable", packageName);
            mainWindow.setBackgroundResource(backgroundId);
        } catch (Exception e) {
            Log.e("HolidayProgressWidow", "lost background");
        }

        // Информация по награде
        String backTitle = (String) eventForm.get("award");

        // Action по нажатию на кнопку инфо наград
        awardInfoButton.setOnClickListener(new AwardInfoClickListener(this,backTitle));

        // Action по нажатию на кнопку постройки
        final Button acceptButton = (Button) dialog.findViewById(R.id.build_event_buiding);
        // The build button receives the award value as its building name and the event name as the
        // prefix of its not-done message key.
        acceptButton.setOnClickListener(new BuildButtonClickListener(this,backTitle,resTitle,eventName));

        Button refreshButton = (Button) dialog.findViewById(R.id.cancel_event_button);
        refreshButton.setOnClickListener(new HolidayCancelClickListener(this));

        // Both row lists are filled before show, resources first.
        populateResources();
        populateBuildings();

        dialog.show();
    }

    /**
     * Rebuilds the building rows. It clears the container, then inflates one building_button per
     * name. Each row gets the _enable or _disable icon and a green or dark red status, depending
     * on whether its count_total_ counter is above zero.
     */
    private void populateBuildings() {
        LayoutInflater inflater = (LayoutInflater) c.h().b().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        buildingsContainer.removeAllViews();

        String packageName = c.a.getPackageName();

        int statusColorEnabled = Color.argb(255, 0, 153, 0);
        int statusColorDisabled = Color.argb(255, 153, 0, 0);

        for (Object o : buildingNames) {
            String buildingName = (String)o;
            View v = inflater.inflate(R.layout.building_button, buildingsContainer, false);

            ImageView image = (ImageView) v.findViewById(R.id.image_building);
            TextView status = (TextView) v.findViewById(R.id.status_building);
            TextView caption = (TextView) v.findViewById(R.id.title_building);
            final Button buyButton = (Button) v.findViewById(R.id.button_buy_building);
            try {
                Bitmap d;
                // Counter 1 gives the enabled icon, buttonBuyedText and an unclickable button.
                // Counter 0 gives the disabled icon and buttonBuyText.
                if (AchievementManager.getInstance().getCounter("count_total_" + buildingName) > 0) {
                    d = GameUtils.decodeAsset("event_building_icons/"
                            + buildingName + "_enable.png");
                    status.setTextColor(statusColorEnabled);
                    status.setText(c.a.getResources().getString(R.string.buttonBuyedText));
                    buyButton.setClickable(false);

                } else {
                    d = GameUtils.decodeAsset("event_building_icons/"
                            + buildingName + "_disable.png");
                    status.setTextColor(statusColorDisabled);
                    status.setText(c.a.getResources().getString(R.string.buttonBuyText));
                }
                image.setImageBitmap(d);
            } catch (Exception e) {
                // A missing icon asset is printed, and the row still gets its caption and
                // listener.
                e.printStackTrace();
            }

            int captionID = c.a.getResources().getIdentifier(buildingName, "string", packageName);
            caption.setText(captionID);
            // BuyBuildingClickListener checks the counter again, so tapping a built row does not
            // reopen the info dialog.
            buyButton.setOnClickListener(new BuyBuildingClickListener(this,buildingName));
            buildingsContainer.addView(v);
        }
    }

    /**
     * Rebuilds the resource rows from resourceCosts against the current store. The constructor
     * calls it and CollectProfitCallback calls it again after a purchase, so clearing the
     * container first avoids duplicate rows. Row order follows HashMap iteration and is not fixed.
     */
    final void populateResources() {
        LayoutInflater inflater = (LayoutInflater) c.h().b().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ResourceStore resources = GameState.getInstance().getResourceStore();
        resourcesContainer.removeAllViews();

        for (Object o : resourceCosts.keySet()) {
            String name = (String) o;
            final int count = (Integer) resourceCosts.get(name);
            if (count == 0) //don't display empty
                continue;

            View v = inflater.inflate(R.layout.resource_progress_view, resourcesContainer, false);

            ImageView plate = (ImageView) v.findViewById(R.id.plate);
            ImageView icon = (ImageView) v.findViewById(R.id.resource);
            TextView caption = (TextView) v.findViewById(R.id.caption);
            TextView text = (TextView) v.findViewById(R.id.text);

            Bitmap d;
            try {
                String path = com.garsanex.android.common.ResourceStore.getResourceIconPath(name);
                d = GameUtils.decodeAsset("icons/" + path);
                icon.setImageBitmap(d);
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            String str = ResourceStore.toKey(name);

            int captionID = c.a.getResources().getIdentifier(str, "string", c.a.getPackageName());
            caption.setText(captionID);

            int resource = (int) resources.getAmount(name);

            // Need 10 and have 4 shows a red "4/10". Have 12 shows the green collected text.
            if (resource < count) {
                text.setText(resource + "/" + count);
                text.setTextColor(Color.argb(255, 220, 20, 60));
            }
            else {
                text.setText(c.a.getResources().getString(R.string.resource_collected));
                text.setTextColor(Color.argb(255, 0, 153, 0));
            }

            // The plate gets the shortfall: 10 - 4 = 6 units. Once collected it is zero or
            // negative (10 - 12 = -2), which ResourceBuyClickListener ignores.
            plate.setOnClickListener(new ResourceBuyClickListener(this, count-resource, name));

            resourcesContainer.addView(v);
        }
    }

    /**
     * Returns true when every resource amount reaches its required count and every event building
     * has been built. The &= keeps checking all entries, and empty collections give true. For
     * example, costs {a:10} with a=10 and one building at counter 0 gives false.
     */
    boolean areRequirementsMet() {
        ResourceStore resources = GameState.getInstance().getResourceStore();

        boolean result = true;
        for (Object o : resourceCosts.keySet()) {
            String resName = (String)o;
            int resValue = ((Integer)resourceCosts.get(resName)).intValue();
            result &= resources.getAmount(resName) >= resValue;
        }

        AchievementManager am = AchievementManager.getInstance();
        for (Object name : buildingNames) {
            result &= am.getCounter(String.format("count_total_%s", name)) > 0;
        }

        return result;
    }
}
