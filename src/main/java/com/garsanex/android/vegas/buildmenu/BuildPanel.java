/*
 * Bottom panel with a text label and ok and cancel buttons, shared with the handler classes of
 * this package. The constructor lays out the background, label and buttons, registers seven
 * MessageBox handlers with EventManager and attaches a BuildCostUpdater. The mode handlers set
 * destroyMode and costLabel and then call showPanel. The placement handlers switch okButton and
 * call placeBuildingAtCursor or hidePanel. Each button calls actionPlaceOk or actionPlaceCancel,
 * which post ActionPlaceOk or ActionPlaceCancel and hide the panel. Tutorial steps 2, 4, 12, 16
 * and 20, while the building controller mode is 3, get extra highlight and waiting-flag handling.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.GameBuildingController;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.TutorialManager;

/**
 * Panel with a text label and confirm / cancel buttons.
 *
 * It appears when entering build, relocate or remove modes. The label
 * shows the current text or cost, and the buttons post ActionPlaceOk
 * or ActionPlaceCancel.
 *
 * @see NotifyRoadHandler
 * @see NotifyBuildingHandler
 * @see BuildCostUpdater
 */
public final class BuildPanel extends org.cocos2d.e.b
{
    /**
     * Package-visible so NotifyRoadHandler and NotifyBuildingHandler can call a(true) for
     * placement state 1 and a(false) for state 0. placeBuildingAtCursor also reads its position
     * for the tutorial highlight.
     */
    org.cocos2d.f.g okButton;
    /**
     * Written by the mode handlers when a mode starts, and by BuildCostUpdater while destroyMode
     * is true.
     */
    org.cocos2d.g.d costLabel;
    /**
     * Set true by ActionRemoveHandler and false by the road, building and relocate handlers.
     * BuildCostUpdater rewrites costLabel only while it is true.
     */
    public boolean destroyMode;
    /**
     * Counter value last written into costLabel by BuildCostUpdater; it starts at 0. It is
     * compared with GameState's extra counter so the text is reformatted only when that value
     * changes.
     */
    int lastCost;
    /**
     * Holds the two buttons apart from the background and label; hidePanel and showPanel switch it
     * together with the panel itself.
     */
    private org.cocos2d.f.a_2 panelLayer = org.cocos2d.f.a_2.b();
    /**
     * Keeps references to the seven observers registered in the constructor.
     */
    private MessageBox notificationHandlers[];

    /**
     * Create build panel.
     *
     * Creates the UI elements and registers the notification handlers.
     */
    public BuildPanel()
    {
        panelLayer.a(0.0F, 0.0F);
        a(panelLayer);
        GameState.getInstance();
        // Every position and scale below is multiplied by this factor. For example, with f = 2 the
        // cancel button sits at size.a - 96 and 96, and the ok button at size.a - 288 and 96.
        float f = GameState.getBuildingScale();
        org.cocos2d.m.g size = org.cocos2d.g.c.h().i();
        org.cocos2d.g.o background = org.cocos2d.g.o.a("build_info_panel.png");
        a(background);
        background.a(size.a / 2.0F, 44F * f);
        background.e(0.75F * f);
        // Starts as a single space; the mode handlers put the real text in before calling
        // showPanel.
        org.cocos2d.g.d label = org.cocos2d.g.d.a(" ", "Arial", 20F);
        label.a(org.cocos2d.m.j.g);
        a(label);
        // 55 * 0.8 is 44, so the label shares the background's vertical coordinate of 44 * f.
        label.a(size.a / 2.0F, 55F * f * 0.8F);
        label.e(f);
        costLabel = label;
        org.cocos2d.g.o yesSprite = org.cocos2d.g.o.a("main_yes.png");
        // The string names actionPlaceOk as the target on this panel, so that public method must
        // keep its name. Only this button gets a separate disabled image.
        org.cocos2d.f.g yesButton = org.cocos2d.f.g.a(yesSprite, yesSprite, org.cocos2d.g.o.a("main_yes_disabled.png"), this, "actionPlaceOk");
        yesButton.a(size.a - 144F * f, 48F * f);
        yesButton.e(1.2F * f);
        panelLayer.a(yesButton);
        okButton = yesButton;
        org.cocos2d.g.o noSprite = org.cocos2d.g.o.a("main_no.png");
        // Targets actionPlaceCancel by name; ActionCancelHandler also calls that method directly.
        org.cocos2d.f.g noButton = org.cocos2d.f.g.a(noSprite, noSprite, this, "actionPlaceCancel");
        noButton.a(size.a - 48F * f, 48F * f);
        noButton.e(1.2F * f);
        panelLayer.a(noButton);
        EventManager eventmanager = EventManager.getInstance();
        // Each handler gets this panel and observes the notification whose name is passed with it.
        notificationHandlers = new MessageBox[7];
        notificationHandlers[0] = new NotifyRoadHandler(this, "NotifyPlaceRoad");
        eventmanager.addObserver(notificationHandlers[0]);
        notificationHandlers[1] = new NotifyBuildingHandler(this, "NotifyPlaceBuilding");
        eventmanager.addObserver(notificationHandlers[1]);
        notificationHandlers[2] = new ActionRoadHandler(this, "ActionPlaceRoad");
        eventmanager.addObserver(notificationHandlers[2]);
        notificationHandlers[3] = new ActionBuildingHandler(this, "ActionPlaceBuilding");
        eventmanager.addObserver(notificationHandlers[3]);
        notificationHandlers[4] = new ActionRelocateHandler(this, "ActionRelocateBuilding");
        eventmanager.addObserver(notificationHandlers[4]);
        notificationHandlers[5] = new ActionRemoveHandler(this, "ActionRemoveStuff");
        eventmanager.addObserver(notificationHandlers[5]);
        notificationHandlers[6] = new ActionCancelHandler(this, "ActionCancel");
        eventmanager.addObserver(notificationHandlers[6]);
        // The updater reads destroyMode, lastCost and costLabel straight from this panel.
        a(new BuildCostUpdater(this), 1.0F);
    }

    @Override
    public final void e_()
    {
        super.e_();
    }

    /**
     * Hide the build panel.
     *
     * @see #showPanel
     */
    public final void hidePanel()
    {
        // Called after either button action and by NotifyBuildingHandler for placement state 2.
        d(false);
        panelLayer.b(false);
    }

    /**
     * Display the build panel.
     *
     * @see #hidePanel
     */
    final void showPanel()
    {
        // The mode handlers call this after setting destroyMode and the label text.
        d(true);
        panelLayer.b(true);
    }

    /**
     * Called when the "ok" button is pressed.
     *
     * Posts an ActionPlaceOk notification and hides the panel.
     *
     * @see #actionPlaceCancel
     */
    public final void actionPlaceOk(Object obj)
    {
        // In tutorial steps 2, 4, 12, 16 and 20 with controller mode 3, confirming sets the
        // tutorial's waiting flag to true; the cancel path sets it false instead.
        if((TutorialManager.getInstance().getStep() == 4 || TutorialManager.getInstance().getStep() == 2 || TutorialManager.getInstance().getStep() == 16 || TutorialManager.getInstance().getStep() == 12 || TutorialManager.getInstance().getStep() == 20) && GameBuildingController.getInstance().getMode() == 3)
            TutorialManager.getInstance().setWaitingForStep(true);
        SoundManager.playSound(R.raw.mouse_click);
        // Posted before hidePanel. EventsPanel registers an ActiveRefreshHandler for this name.
        EventManager.getInstance().postNotification("ActionPlaceOk", null, null);
        hidePanel();
    }

    /**
     * Called when the "cancel" button is pressed.
     *
     * Posts an ActionPlaceCancel notification and hides the panel.
     *
     * @see #actionPlaceOk
     */
    public final void actionPlaceCancel(Object obj)
    {
        if((TutorialManager.getInstance().getStep() == 4 || TutorialManager.getInstance().getStep() == 2 || TutorialManager.getInstance().getStep() == 16 || TutorialManager.getInstance().getStep() == 12 || TutorialManager.getInstance().getStep() == 20) && GameBuildingController.getInstance().getMode() == 3)
        {
            // In the same tutorial steps, cancelling clears the waiting flag that actionPlaceOk
            // sets, besides calling the highlight with false.
            TutorialManager.getInstance().getHighlight().e(false);
            TutorialManager.getInstance().setWaitingForStep(false);
        }
        SoundManager.playSound(R.raw.mouse_click);
        // obj is ignored, so a button press and the call from ActionCancelHandler post the same
        // ActionPlaceCancel.
        EventManager.getInstance().postNotification("ActionPlaceCancel", null, null);
        hidePanel();
    }

    /**
     * In the tutorial build steps, places the tutorial highlight above the ok button.
     */
    final void placeBuildingAtCursor()
    {
        // Uses the same five steps and mode 3 as the button actions; outside them this method
        // changes nothing.
        int i = TutorialManager.getInstance().getStep();
        if((i == 2 || i == 4 || i == 12 || i == 16 || i == 20) && GameBuildingController.getInstance().getMode() == 3)
        {
            org.cocos2d.g.i layer = TutorialManager.getInstance().getHighlight();
            layer.d(0.0F, 0.0F);
            layer.e(false);
            layer.e(1.0F);
            a(layer);
            GameState.getInstance();
            float f = GameState.getBuildingScale();
            float f1 = okButton.J().a;
            float f2 = okButton.J().b;
            // x is okButton's J().a. y is J().b plus f * (okButton.F().c() + layer.F().c() - 25);
            // for example, values 40 and 30 with f = 1 give 45 above J().b.
            layer.a(f1, f * (okButton.F().c() + layer.F().c() - 25F) + f2);
        }
    }
}
