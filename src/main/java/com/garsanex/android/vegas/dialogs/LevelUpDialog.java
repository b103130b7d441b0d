/*
 * Shows a level-up dialog with the reached level, two positive amounts, and up to four newly
 * unlocked buildings plus possibly one region. show() sets the static showing flag and drops
 * further calls until LevelUpDismissListener's ResetShowingTask clears it after dismissal. The
 * constructor filters BuildingCatalog entries by level, sorts them with FacilityOrderComparator,
 * then looks up the first region with the same level. The close button cancels the dialog, so
 * LevelUpCancelTask releases the effect and plays a click before the dismiss resets the flag.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsanex.android.vegas.BuildingCatalog;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.TutorialManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.cocos2d.g.c;

public final class LevelUpDialog {
    /**
     * While true, calls to show are dropped, not queued.
     */
    static boolean showing = false;

    /**
     * The arguments are the level, the first money amount and the second money amount, matching
     * the fields of ShowLevelUpTask.
     */
    public static void show(int paramInt1, int paramInt2, int paramInt3) {
        if (!showing) {
            // The flag is set before posting, so a second call made before the task runs is
            // already rejected.
            showing = true;
            c.h().e().post(new ShowLevelUpTask(paramInt1, paramInt2, paramInt3));
        }
    }


    /**
     * The cell is inflated without attaching it and then added explicitly. paramString1 names the
     * icon asset and paramString2 is the label.
     */
    private static void addUnlockedCell(LinearLayout paramLinearLayout, String paramString1, String paramString2) {
        LayoutInflater localLayoutInflater = (LayoutInflater) c.a.getSystemService(
                "layout_inflater");
        View localView = localLayoutInflater.inflate(R.layout.level_up_cell,
                paramLinearLayout, false);

        paramLinearLayout.addView(localView);

        ((TextView) localView.findViewById(R.id.label_name)).setText(paramString2);

        ImageView localImageView = (ImageView) localView.findViewById(R.id.image);
        try {
            // An icon named "a.png" is read from "icons/a.png". On an IOException the cell keeps
            // its label with no image, and only the stack trace is printed.
            InputStream localInputStream = c.a.getAssets().open("icons/" + paramString1);
            try {
                localImageView.setImageBitmap(BitmapFactory.decodeStream(localInputStream));
            } finally {
                // The finally block closes the stream even if decoding throws.
                localInputStream.close();
            }
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        }
    }
    /**
     * Read by LevelUpCloseListener to cancel the dialog.
     */
    Dialog dialog;
    SocialDialogController effect;

    private LevelUpDialog(int paramInt1, int paramInt2, int paramInt3) {
        // This is the region that will get a cell. It stays null unless a matching region exists
        // and three or fewer buildings are listed.
        HashMap localHashMap3 = null;
        c.h();
        Activity localActivity = c.b();
        this.dialog = new Dialog(localActivity, R.style.SettingsDialogTheme);
        this.dialog.setContentView(R.layout.level_up_view);
        this.dialog.setOnKeyListener(new LevelUpMenuKeyListener(this));


        // effect exists only after the tutorial; LevelUpCancelTask releases it only if it exists.
        if (TutorialManager.getInstance().isFinished() == true)
        {
            Dialog localDialog = this.dialog;

            // Half of the first amount, rounded down, goes to the effect, or 0 when the amount is
            // not positive. For example, 25 gives 12.
            int i = 0;
            if (paramInt2 > 0) i = paramInt2 / 2;
            this.effect = new SocialDialogController(localDialog, i, paramInt1);
        }

        ((TextView) this.dialog.findViewById(R.id.lvltxt)).setText("" + paramInt1);

        TextView localTextView1 = (TextView) this.dialog.findViewById(R.id.text_money1);
        TextView localTextView2 = (TextView) this.dialog.findViewById(R.id.text_money2);
        // For zero or negative amounts, the text views keep whatever the layout defines.
        if (paramInt2 > 0) {
            localTextView1.setText("" + paramInt2);
        }
        if (paramInt3 > 0) {
            localTextView2.setText("" + paramInt3);
        }
        // The 4 is only an initial capacity; the trimming further down enforces the real limit.
        ArrayList localArrayList = new ArrayList(4);
        HashMap localHashMap1 = BuildingCatalog.getInstance().getBuildingData();
        Iterator localIterator = localHashMap1.keySet().iterator();
        // Collects the keys whose "level" equals the new level and that are not flagged
        // hide_new_level. If "level" is missing, the NPE is caught and the level stays 0, so such
        // entries match when paramInt1 is 0. A non-Boolean hide flag leaves bool false, so that
        // entry is still included.
        while (localIterator.hasNext()) {
            String str = (String) localIterator.next();
            HashMap localHashMap2 = (HashMap) localHashMap1.get(str);
            int i = 0;
            boolean bool = false;
            try {
                i = ((Integer) localHashMap2.get("level")).intValue();
                if (localHashMap2.containsKey("hide_new_level")) {
                    bool = ((Boolean) localHashMap2.get("hide_new_level")).booleanValue();
                }
            } catch (Exception localException) {
            }
            if ((paramInt1 == i) && (!bool)) {
                localArrayList.add(str);
            }
        }
        // The highest "order" values come first, so the trimming below drops the lowest-ordered
        // keys.
        Collections.sort(localArrayList, new FacilityOrderComparator(this, (byte) 0));

        // first region that opens at this level, if any
        HashMap localHashMap5 = null;
        // A region without a readable "level" counts as level 0.
        localIterator = GameState.getInstance().getRegions().getRegionList().iterator();
        while (localIterator.hasNext()) {
            HashMap localHashMap6 = (HashMap) localIterator.next();
            int j = 0;
            try {
                j = ((Integer) localHashMap6.get("level")).intValue();
            } catch (Exception localException1) {
            }
            if (paramInt1 == j) {
                localHashMap5 = localHashMap6;
                break;
            }
        }
        // the region only gets a cell while fewer than four facilities are listed
        if (localArrayList.size() <= 3) {
            localHashMap3 = localHashMap5;
        }
        // The region check above uses the untrimmed size. With 5 matching buildings, the region is
        // dropped and the list is cut to 4.
        while (localArrayList.size() > 4) {
            localArrayList.remove(localArrayList.size() - 1);
        }

        // If nothing is listed, the unlocked section keeps its layout defaults and no cells are
        // added.
        if ((localArrayList.size() > 0) || (localHashMap3 != null)) {
            TextView localTextView3 = (TextView) this.dialog.findViewById(R.id.text_unlocked);
            localTextView3.setText(R.string.yourNewFacilitiesText);
            localArrayList.size();
            LinearLayout localLinearLayout = (LinearLayout) this.dialog.findViewById(
                    R.id.unlocked_layout);
            Iterator i = localArrayList.iterator();
            while (i.hasNext())
            {
                String str1 = (String) i.next();
                HashMap localHashMap4 = BuildingCatalog.getInstance().getBuildingInfo(str1);
                // The display name comes from a string resource named exactly like the building
                // key. If no such resource exists, the id is 0 and getString throws.
                int k = c.a.getResources().getIdentifier(str1, "string",
                        c.a.getPackageName());
                String str2 = c.a.getString(k);
                String str3 = (String) localHashMap4.get("icon");
                int m;
                int n;
                int i1;
                // Level and money values are accepted as a String or an Integer; any other type
                // counts as 0. A non-numeric string makes parseInt throw here, uncaught.
                if ((localHashMap4.get("level") instanceof String))
                    m = Integer.parseInt((String) localHashMap4.get("level"));
                else if ((localHashMap4.get("level") instanceof Integer))
                    m = ((Integer) localHashMap4.get("level")).intValue();
                else
                    m = 0;
                if ((localHashMap4.get("money1") instanceof String))
                    n = Integer.parseInt((String) localHashMap4.get("money1"));
                else if ((localHashMap4.get("money1") instanceof Integer))
                    n = ((Integer) localHashMap4.get("money1")).intValue();
                else
                    n = 0;
                if ((localHashMap4.get("money2") instanceof String))
                    i1 = Integer.parseInt((String) localHashMap4.get("money2"));
                else if ((localHashMap4.get("money2") instanceof Integer))
                    i1 = ((Integer) localHashMap4.get("money2")).intValue();
                else
                    i1 = 0;
                // A second filter applies at display time. A listed building gets no cell if it
                // has a "present" key or if both money values are 0. So four names can still
                // produce fewer than four cells.
                if ((m == paramInt1) && (!localHashMap4.containsKey("present")) && (
                        (n != 0) || (i1 != 0))) {
                    addUnlockedCell(localLinearLayout, str3, str2);
                }
            }
            // The region label is the region string formatted with the region's "index".
            if (localHashMap3 != null) {
                addUnlockedCell(localLinearLayout, (String) localHashMap3.get("icon"),
                        c.a.getString(R.string.region,
                                (Integer) localHashMap3.get("index")));
            }
        }

        ((Button) this.dialog.findViewById(R.id.but_close)).setOnClickListener(
                new LevelUpCloseListener(this));
        // All listeners are attached before show, so no dismiss or cancel can slip past them.
        this.dialog.setOnDismissListener(new LevelUpDismissListener(this));
        this.dialog.setOnCancelListener(new LevelUpCancelListener(this));
        this.dialog.show();
    }

    /**
     * The byte argument is ignored; it is how ShowLevelUpTask reaches the private constructor.
     */
    LevelUpDialog(int paramInt1, int paramInt2, int paramInt3, byte paramByte) {
        this(paramInt1, paramInt2, paramInt3);
    }
}
