/*
 * Shows a per-building dialog with a title, an icon, info text and a row of action buttons picked
 * by the building's state. show() opens it only when no building, info or shop window is up.
 * During the tutorial it opens only for the motel at steps 8, 10 and 14; show() then sets
 * dialogOpen and posts DialogCreateTask with the building. The constructor starts a one-second
 * PollTask timer, lays out the actions through addActions and sets each one through
 * setActionEnabled. The static on* and confirm* methods apply a chosen action through GameState,
 * mostly after a click sound.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsanex.android.vegas.Building;
import com.garsanex.android.vegas.BuildingCatalog;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.ShopData;
import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.TutorialManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Timer;

import org.cocos2d.c.d;
import org.cocos2d.g.c;

public final class BuildingDialog
{
    // Set while a building dialog is shown
    static boolean dialogOpen = false;

    // Action buttons and their captions, by action index
    private Button[] actionButtons = new Button[9];
    /**
     * Like actionButtons, this array is indexed by action number 0 to 8, as in the table in
     * addActions. Entries for actions not shown in the current mode stay null, and the enabling
     * checks rely on that.
     */
    private TextView[] actionTexts = new TextView[9];

    // Dialog's parameters
    Dialog dialog;
    TextView infoText;
    /**
     * Screen density, used to turn the tutorial arrow margins from dp into pixels.
     */
    private float density;

    //Building stuff
    boolean firstOpen;
    boolean initialized = false;
    Building building;
    Button closeButton;


    /**
     * Clears the flag that show() checks. Until this runs, show() ignores every building.
     */
    static void resetOpen()
    {
        dialogOpen = false;
    }

    public static boolean isOpen()
    {
        return dialogOpen;
    }

    public static void show(Building building)
    {
        if (!dialogOpen && !InfoDialog.isShowing() && !ShopWindow.isOpened())
        {
            TutorialManager tutorial = TutorialManager.getInstance();
            // During the tutorial, only the motel opens, and only at step 8, 10 or 14. For
            // example, the motel at step 9, or any other building at step 10, stays closed. Once
            // the tutorial is finished, every building opens.
            boolean disabled = !TutorialManager.getInstance().isFinished() && (!building.getItemName().equals("building_motel") || tutorial.getStep() != 8 && tutorial.getStep() != 10 && tutorial.getStep() != 14);

            if (!disabled)
            {
                dialogOpen = true;
                d.b().a(false);
                c.h().e().post(new DialogCreateTask(building));
            }
        }
    }


    /**
     * Builds and shows the dialog for one building. The tutorial step and the building state are
     * read once here, so the set of buttons is fixed for the dialog's life.
     */
    public BuildingDialog(Building building)
    {
        //Defining screen density
        Activity activity = c.h().b();
        Resources resources = activity.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        density = metrics.density;

        // firstOpen starts true for each new dialog and is cleared only by clearFirstOpen.
        firstOpen = true;

        this.building = building;
        String buildingName = this.building.getItemName();

        activity = c.h().b();

        dialog = new Dialog(activity, R.style.SettingsDialogTheme);
        dialog.setContentView(R.layout.building_view);
        dialog.setOnKeyListener(new DialogMenuKeyListener(this));

        // Close button
        closeButton = (Button) dialog.findViewById(R.id.but_close);

        //Initiating a polling timer and listeners for closing buttons.
        Timer poll = new Timer();
        closeButton.setOnClickListener(new CancelClickListener(this));
        // The poll timer is handed to the dismiss listener together with this dialog.
        dialog.setOnDismissListener(new TimerDismissListener(this, poll));

        // Title and icon
        ImageView image = (ImageView) dialog.findViewById(R.id.image);
        TextView title = (TextView) dialog.findViewById(R.id.title);

        c w = c.h();
        Activity act = w.b();
        Resources res = act.getResources();
        // getIdentifier looks up a string resource named after the item, such as building_motel.
        // It returns 0 when no such string exists, and the layout's default title then stays.
        int stringId = res.getIdentifier(buildingName, "string", c.a.getPackageName());
        if (stringId != 0)
        {
            title.setText(stringId);
        }

        // Runs with no delay and then every 1000 ms, so PollTask first runs right away.
        poll.scheduleAtFixedRate(new PollTask(this), 0, 1000);

        // Loading the building icon
        HashMap buldInfo = BuildingCatalog.getInstance().getBuildingInfo(buildingName);
        if (buldInfo != null)
        {
            String imageName = (String) buldInfo.get("icon");
            if (imageName != null)
            {
                try
                {
                    // The icon file comes from the catalog's icon entry under assets/icons. A read
                    // error is printed and the default image stays.
                    InputStream stream = c.a.getAssets().open("icons/" + imageName);
                    image.setImageBitmap(BitmapFactory.decodeStream(stream));
                    stream.close();
                }
                catch (IOException ex)
                {
                    ex.printStackTrace();
                }
            }
        }

        final LinearLayout actionsLayout = (LinearLayout) dialog.findViewById(R.id.actions_layout);

        // Getting the current tutorial step
        TutorialManager tutorial = TutorialManager.getInstance();
        int step = tutorial.getStep();

        // Only tutorial steps 8, 10 and 14 get arrows, and the margin shifts them right. For
        // example, step 10 gives 58 dp, which is 87 px at density 1.5.
        if (step == 8 || step == 10 || step == 14)
        {
            int margin = 0;
            switch (step)
            {
                case 8:
                    margin = 38;
                    break;
                case 10:
                    margin = 58;
                    break;
                case 14:
                    margin = 98;
                    break;
            }

            RelativeLayout infoLayout = (RelativeLayout) dialog.findViewById(R.id.info_layout);

            // Getting the layout with the tutorial arrows
            RelativeLayout arrowsLayout = (RelativeLayout) dialog.findViewById(R.id.arrow_container);

            // Setting a position for the layout
            RelativeLayout.LayoutParams arrLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The arrow container is re-added with new params that place it margin pixels from the
            // left and above the actions row.
            infoLayout.removeView(arrowsLayout);
            arrLayoutParams.leftMargin = (int) (margin * density);
            arrLayoutParams.addRule(RelativeLayout.ABOVE, actionsLayout.getId());
            infoLayout.addView(arrowsLayout, arrLayoutParams);

            new TutorialArrow(dialog, 0.f, null);
        }

        // States not listed below keep this default and get the upgrade, move, store and destroy
        // row.
        int actionsMode = 2;

        switch (this.building.getState())
        {
            case 1:
            case 4:
            case 7:
            {
                actionsMode = 0;
                break;
            }
            case 2:
            case 8:
            {
                actionsMode = 1;
                break;
            }
            case 3:
            {
                actionsMode = 2;
                break;
            }
            case 5:
            {
                actionsMode = 3;
                break;
            }
        }

        // Each number indexes the button table in addActions: 0 upgrade, 1 repair, 2 instant
        // speedup, 3 and 4 the two other speedups, 5 move, 6 destroy, 7 store, 8 cancel.
        int[] actions = new int[]{2, 3, 4};
        int count = actions.length;

        if (actionsMode == 0)
        {
            // The speedup actions are already selected
        }
        else if (actionsMode == 1)
        {
            int[] last = new int[]{1, 6};
            count = last.length;

            actions = last;
        }
        else if (actionsMode == 2)
        {
            int[] last = new int[]{0, 5, 7, 6};
            count = last.length;

            actions = last;
        }
        else if (actionsMode == 3)
        {
            int[] last = new int[]{2, 3, 4, 8};
            count = last.length;

            actions = last;
        }
        else
        {
            count = 0;
            actions = null;
        }
        // Buttons are added in array order. For example, state 3 adds upgrade, move, store and
        // destroy, in that order.
        addActions(actions, count, actionsLayout); //Adding the action buttons

        // A null slot means this mode did not add that action, so its check is skipped.
        if (actionButtons[0] != null)
        {
            boolean upgradable = GameState.getInstance().canUpgrade(building);
            setActionEnabled(0, upgradable);
        }

        if (actionButtons[1] != null)
        {
            boolean purchasable = GameState.getInstance().canPurchase(building);
            setActionEnabled(1, purchasable);
        }

        // Every mode that adds action 2 also adds actions 3 and 4, so all three share one check
        // without hitting a null slot.
        if (actionButtons[2] != null)
        {
            boolean canComplete = GameState.getInstance().canBuildingComplete(building);
            setActionEnabled(2, canComplete);
            setActionEnabled(3, canComplete);
            setActionEnabled(4, canComplete);
        }

        if (actionButtons[5] != null)
        {
            boolean canMove = GameState.getInstance().canMove(building);
            setActionEnabled(5, canMove);
        }

        if (actionButtons[6] != null)
        {
            final GameState state = GameState.getInstance();
            // Destroy is gated by canAffordBuilding rather than by a destroy-specific check.
            boolean canDestroy = state.canAffordBuilding(building);
            setActionEnabled(6, canDestroy);
        }

        if (actionButtons[7] != null)
        {
            GameState.getInstance().getWarehouse();
            boolean available = true;
            // Because it starts from true, the result is simply canStore's answer.
            available &= ShopData.canStore(building);
            setActionEnabled(7, available);
        }

        if (actionButtons[8] != null)
        {
            // Cancel is always requested as enabled, but during the tutorial setActionEnabled
            // still disables it.
            setActionEnabled(8, true);
        }

        dialog.show();


    }

    static void clearFirstOpen(BuildingDialog buildingDialog)
    {
        buildingDialog.firstOpen = false;
    }

    /**
     * Each call reads the building's current info HTML, looks the text view up again and renders
     * the HTML with Html.fromHtml.
     */
    static void updateInfoText(BuildingDialog buildingDialog)
    {
        String text = buildingDialog.building.buildInfoText(new DialogDismissAction(buildingDialog));
        buildingDialog.infoText = (TextView) buildingDialog.dialog.findViewById(R.id.info_text);
        buildingDialog.infoText.setText(Html.fromHtml(text));
    }

    /**
     * Precondition: both slots at index are filled. Enabled and disabled actions get two distinct
     * text colours.
     */
    private void setActionEnabled(int index, boolean enabled)
    {
        // Checking if the tutorial is active
        TutorialManager tutorial = TutorialManager.getInstance();
        if (tutorial.isFinished())
        {
            actionButtons[index].setEnabled(enabled);
            actionTexts[index].setTextColor(enabled ? 0xFFFFBA00 : 0xFFF7DDB9);
        }
        else
        {
            // During the tutorial only the action of the current step is enabled
            int tutorialStep = tutorial.getStep();
            if ((tutorialStep == 8 && index == 0) ||
                    (tutorialStep == 10 && index == 2) ||
                    (tutorialStep == 14 && index == 1))
            {
                actionButtons[index].setEnabled(true);
                actionTexts[index].setTextColor(0xFFFFBA00);
            }
            else
            {
                actionButtons[index].setEnabled(false);
                actionTexts[index].setTextColor(0xFFF7DDB9);
            }
        }
    }

    //Inflating the action buttons into the given layout.
    private void addActions(int[] actionIds, int count, LinearLayout layout)
    {
        // The table index is the action number. slotIndex carries the background drawable and
        // slotKind the caption string id, as used below.
        ButtonSpec[] buttons = new ButtonSpec[]{
                new ButtonSpec(this, R.drawable.context_upgrade, R.string.actionUpgradeHint, new DismissRenderGuardListener(this)),
                new ButtonSpec(this, R.drawable.context_repair, R.string.actionRepairHint, new DismissRenderListener(this)),
                new ButtonSpec(this, R.drawable.context_speedup_instant, R.string.actionSpeedupInstantHint, new DismissRender2Listener(this)),
                new ButtonSpec(this, R.drawable.context_speedup, R.string.actionSpeedup1Hint, new ClickDismissRenderListener(this)),
                new ButtonSpec(this, R.drawable.context_speedup, R.string.actionSpeedup5Hint, new ClickDismissRenderAltListener(this)),
                new ButtonSpec(this, R.drawable.context_move, R.string.actionMoveHint, new GuardedDismissPostListener(this)),
                new ButtonSpec(this, R.drawable.context_destroy, R.string.actionDestroyHint, new SetBusyPostListener(this)),
                new ButtonSpec(this, R.drawable.context_store, R.string.actionWarehouseStoreHint, new GuardedBusyDismissListener(this)),
                new ButtonSpec(this, R.drawable.context_cancel, R.string.actionCancel, new DismissPostListener(this))
        };


        c w = c.h();
        Activity a = w.b();
        LayoutInflater vi = (LayoutInflater) a.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Only the first count ids are read, and count always equals the array length here.
        for (int i = 0; i < count; i++)
        {
            int actionId = actionIds[i];
            ButtonSpec buttonSpec = buttons[actionId];

            // Adding a UI element for the action
            View actionView = vi.inflate(R.layout.building_view_action, layout, false);
            // Inflating with attachToRoot false and then adding the view here gives it layout
            // params generated by the row.
            layout.addView(actionView);

            // Setting a background and assigning a click action
            Button actionImage = (Button) actionView.findViewById(R.id.actionImage);
            actionImage.setBackgroundResource(buttonSpec.slotIndex);
            actionImage.setOnClickListener(buttonSpec.clickListener);
            // Stored by action number, so the enabling code can find it regardless of its position
            // in the row.
            actionButtons[actionId] = actionImage;

            // Setting an action description
            TextView actionText = (TextView) actionView.findViewById(R.id.actionText);
            actionText.setText(buttonSpec.slotKind);
            actionTexts[actionId] = actionText;
        }
    }

    /**
     * Each of these handlers plays the click sound and then passes the building to the matching
     * GameState call.
     */
    static void onUpgrade(BuildingDialog buildingDialog)
    {
        SoundManager.playSound(R.raw.mouse_click);
        GameState.getInstance().upgradeBuilding(buildingDialog.building);
    }

    static void onRepair(BuildingDialog buildingDialog)
    {
        SoundManager.playSound(R.raw.mouse_click);
        GameState.getInstance().repairBuilding(buildingDialog.building);
    }

    static void onSpeedupInstant(BuildingDialog buildingDialog)
    {
        SoundManager.playSound(R.raw.mouse_click);
        GameState.getInstance().speedupInstant(buildingDialog.building);
    }

    static void onSpeedup1(BuildingDialog buildingDialog)
    {
        SoundManager.playSound(R.raw.mouse_click);
        GameState.getInstance().speedup1(buildingDialog.building);
    }

    static void onSpeedup5(BuildingDialog buildingDialog)
    {
        SoundManager.playSound(R.raw.mouse_click);
        GameState.getInstance().speedup5(buildingDialog.building);
    }

    static void onMove(BuildingDialog buildingDialog)
    {
        SoundManager.playSound(R.raw.mouse_click);
        GameState.getInstance().moveBuilding(buildingDialog.building);
    }

    /**
     * Dismisses this dialog before queuing DeferredRequestRunnable through c.h().e().
     */
    static void dismissAndQueue(BuildingDialog buildingDialog)
    {
        buildingDialog.dialog.dismiss();
        c.h().e().a(new DeferredRequestRunnable(buildingDialog));
    }

    static void confirmDestroy(BuildingDialog buildingDialog)
    {
        SoundManager.playSound(R.raw.mouse_click);
        // The warning's format argument is the building's getDepth() value. For example, 250 fills
        // the message's placeholder as 250.
        int price = buildingDialog.building.getDepth();
        String title = c.h().b().getString(R.string.warningTitleText);
        String message = String.format(c.h().b().getString(R.string.destroyBuildingWarning), Integer.valueOf(price));
        String yesText = c.h().b().getString(R.string.buttonYesText);
        String noText = c.h().b().getString(R.string.buttonNoText);
        // Yes runs CompleteCallback and No runs ClearBusyCallback, both bound to this dialog.
        AlertDialog2.showTwoButtonAlert(title, message, yesText, new CompleteCallback(buildingDialog), noText, new ClearBusyCallback(buildingDialog));
    }

    static void onStore(BuildingDialog buildingDialog)
    {
        SoundManager.playSound(R.raw.mouse_click);
        GameState.getInstance().getWarehouse().storeBuilding(buildingDialog.building);
    }

    static void confirmCancel(BuildingDialog buildingDialog)
    {
        SoundManager.playSound(R.raw.mouse_click);
        // Only Yes gets a callback; the No button is given null.
        RequestCallback listener = new RequestCallback(buildingDialog);
        Activity a = c.h().a;
        AlertDialog2.showTwoButtonAlert(a.getString(R.string.warningTitleText), a.getString(R.string.cancelDestroyBuildingWarning),
                a.getString(R.string.buttonYesText), listener, a.getString(R.string.buttonNoText), null);
    }
}
