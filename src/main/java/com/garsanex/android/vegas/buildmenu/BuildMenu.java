/*
 * Builds the build screen's button bar. It holds two layers, each with a menu: tool buttons (shop,
 * road, destroy, warehouse, extras, achievements) and social buttons (social, gifts, blog,
 * leaderboard, blackjack), each item tied by method name to an action method below. Most actions
 * check TutorialManager, play a click and then either post an EventManager notification or open a
 * dialog. Seven MessageBox handlers are added in c_ and removed in e_. They react to placement,
 * tutorial and social notifications by calling hideMenu or showMenu, or by reading the shared
 * shopButton, achievementsButton and infoBadge fields. socialPending is shared with the dialog
 * callbacks so the registration prompt is not opened twice.
 */
package com.garsanex.android.vegas.buildmenu;

import android.app.Activity;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.TutorialManager;
import com.garsanex.android.vegas.dialogs.AchievementDialog;
import com.garsanex.android.vegas.dialogs.AlertDialog2;
import com.garsanex.android.vegas.dialogs.BlogDialog;
import com.garsanex.android.vegas.dialogs.ExtraDialog;
import com.garsanex.android.vegas.dialogs.GiftDialog;
import com.garsanex.android.vegas.dialogs.LeaderboardDialog;
import com.garsanex.android.vegas.dialogs.SlotMachineWindow;
import com.garsanex.android.vegas.dialogs.SocialDialog;
import com.garsanex.android.vegas.dialogs.WarehouseDialog;

import java.util.List;

public final class BuildMenu extends org.cocos2d.e.b
{
    /**
     * hideMenu and showMenu cast every child of this menu and socialMenu to org.cocos2d.f.c, so
     * anything added to either menu must be of that type.
     */
    private org.cocos2d.f.a_2 toolMenu;
    private org.cocos2d.f.a_2 socialMenu;
    /**
     * Package-private so TutorialStepHandler can read its coordinates when placing the highlight
     * for the shop tutorial steps.
     */
    org.cocos2d.f.g shopButton;
    private org.cocos2d.f.g roadButton;
    /**
     * Read by TutorialStepHandler for step 18, the one tutorial step in which showAchievements
     * opens its dialog.
     */
    org.cocos2d.f.g achievementsButton;
    /**
     * Shown or hidden by SocStatusHandler from isBlogUpdated, and hidden by actionShowBlog.
     */
    org.cocos2d.g.o infoBadge;
    /**
     * Kept as a field so that e_ removes exactly the instances that c_ added.
     */
    private MessageBox[] eventHandlers;
    /**
     * Set just before actionSocial or actionGifts show the registration prompt. The callbacks'
     * onCancelled resets it. While it is true, a second tap does not open another prompt.
     */
    boolean socialPending = false;

    public BuildMenu()
    {
        GameState.getInstance();
        // The same scale is applied to both layers and later multiplies the hide offset in
        // hideMenu.
        float scale = GameState.getBuildingScale();
        d(0.0F, 0.0F);
        org.cocos2d.g.i leftLayer = org.cocos2d.g.i.T();
        leftLayer.e(scale);
        org.cocos2d.g.i rightLayer = org.cocos2d.g.i.T();
        rightLayer.e(scale);
        rightLayer.a(org.cocos2d.g.c.h().j().a, 0.0F);
        a(rightLayer);
        a(leftLayer);
        org.cocos2d.g.o leftShine = org.cocos2d.g.o.a("blik_04.png");
        leftShine.d(0.0F, 0.0F);
        leftShine.a(0.0F, -27.0F);
        leftLayer.a(leftShine);
        org.cocos2d.g.o rightShine = org.cocos2d.g.o.a("blik_04.png");
        rightShine.c(-1.0F);
        rightShine.d(1.0F, 0.0F);
        rightShine.a(-341.0F, -27.0F);
        rightLayer.a(rightShine);
        this.toolMenu = org.cocos2d.f.a_2.b();
        this.toolMenu.e(org.cocos2d.m.e.a());
        leftLayer.a(this.toolMenu);
        this.socialMenu = org.cocos2d.f.a_2.b();
        this.socialMenu.e(org.cocos2d.m.e.a());
        rightLayer.a(this.socialMenu);
        org.cocos2d.g.o shopSprite = org.cocos2d.g.o.a("build.png");
        // The string matches the name of an action method below, so renaming one of those methods
        // needs the matching string changed too.
        org.cocos2d.f.g shopItem = org.cocos2d.f.g.a(shopSprite, shopSprite, this, "actionShowShop");
        shopItem.d(0.0F, 0.0F);
        shopItem.a(5.0F, 0.0F);
        this.toolMenu.a(shopItem);
        this.shopButton = shopItem;
        org.cocos2d.g.o roadSprite = org.cocos2d.g.o.a("road.png");
        org.cocos2d.f.g roadItem = org.cocos2d.f.g.a(roadSprite, roadSprite, this, "actionPlaceRoad");
        roadItem.d(0.0F, 0.0F);
        roadItem.a(118.0F, 0.0F);
        this.toolMenu.a(roadItem);
        this.roadButton = roadItem;
        org.cocos2d.g.o destroySprite = org.cocos2d.g.o.a("destr.png");
        org.cocos2d.f.g destroyItem = org.cocos2d.f.g.a(destroySprite, destroySprite, this, "actionDestroyBuilding");
        destroyItem.d(0.0F, 0.0F);
        destroyItem.a(199.0F, 0.0F);
        this.toolMenu.a(destroyItem);
        org.cocos2d.g.o warehouseSprite = org.cocos2d.g.o.a("warehouse.png");
        org.cocos2d.f.g warehouseItem = org.cocos2d.f.g.a(warehouseSprite, warehouseSprite, this, "actionWarehouse");
        warehouseItem.d(0.0F, 0.0F);
        warehouseItem.a(279.0F, 0.0F);
        this.toolMenu.a(warehouseItem);
        org.cocos2d.g.o extraSprite = org.cocos2d.g.o.a("services.png");
        org.cocos2d.f.g extraItem = org.cocos2d.f.g.a(extraSprite, extraSprite, this, "actionExtra");
        extraItem.d(0.0F, 0.0F);
        extraItem.a(359.0F, 0.0F);
        this.toolMenu.a(extraItem);
        org.cocos2d.g.o achievementsSprite = org.cocos2d.g.o.a("achiveicon_new.png");
        org.cocos2d.f.g achievementsItem = org.cocos2d.f.g.a(achievementsSprite, achievementsSprite, this, "showAchievements");
        achievementsItem.d(0.0F, 0.0F);
        achievementsItem.a(439.0F, 0.0F);
        this.toolMenu.a(achievementsItem);
        this.achievementsButton = achievementsItem;
        org.cocos2d.g.o socialSprite = org.cocos2d.g.o.a("social.png");
        org.cocos2d.f.g socialItem = org.cocos2d.f.g.a(socialSprite, socialSprite, this, "actionSocial");
        socialItem.d(1.0F, 0.0F);
        socialItem.a(-5.0F, 0.0F);
        this.socialMenu.a(socialItem);
        org.cocos2d.g.o giftsSprite = org.cocos2d.g.o.a("gifts.png");
        org.cocos2d.f.g giftsItem = org.cocos2d.f.g.a(giftsSprite, giftsSprite, this, "actionGifts");
        giftsItem.d(1.0F, 0.0F);
        giftsItem.a(-85.0F, 0.0F);
        this.socialMenu.a(giftsItem);
        org.cocos2d.g.o blogSprite = org.cocos2d.g.o.a("info.png");
        org.cocos2d.f.g blogItem = org.cocos2d.f.g.a(blogSprite, blogSprite, this, "actionShowBlog");
        blogItem.d(1.0F, 0.0F);
        blogItem.a(-167.0F, 0.0F);
        // The badge is added as a child of blogItem, not of a menu, so the casts in hideMenu and
        // showMenu never reach it.
        this.infoBadge = org.cocos2d.g.o.a("main_info_new.png");
        this.infoBadge.d(org.cocos2d.m.e.b());
        this.infoBadge.e(org.cocos2d.m.e.a(37.0F, 3.0F));
        blogItem.a(this.infoBadge);
        // The badge starts with d(false), the same value actionShowBlog sets after marking news
        // read; SocStatusHandler later sets it from isBlogUpdated.
        this.infoBadge.d(false);
        this.socialMenu.a(blogItem);
        org.cocos2d.g.o leaderboardSprite = org.cocos2d.g.o.a("topicon_new.png");
        org.cocos2d.f.g leaderboardItem = org.cocos2d.f.g.a(leaderboardSprite, leaderboardSprite, this, "actionLeaderboard");
        leaderboardItem.d(1.0F, 0.0F);
        leaderboardItem.a(-247.0F, 0.0F);
        this.socialMenu.a(leaderboardItem);
        org.cocos2d.g.o blackJackSprite = org.cocos2d.g.o.a("main_blackjack.png");
        org.cocos2d.f.g blackJackItem = org.cocos2d.f.g.a(blackJackSprite, blackJackSprite, this, "actionShowBlackJack");
        blackJackItem.d(1.0F, 0.0F);
        blackJackItem.a(-2.0F, 84.0F);
        this.socialMenu.a(blackJackItem);
        // Each handler is built with the notification name it listens for. Their order in the
        // array does not matter, since c_ and e_ treat them all alike.
        this.eventHandlers = new MessageBox[7];
        this.eventHandlers[0] = new PlaceOkHandler(this, "ActionPlaceOk");
        this.eventHandlers[1] = new PlaceCancelHandler(this, "ActionPlaceCancel");
        this.eventHandlers[2] = new PlaceRoadHandler(this, "ActionPlaceRoad");
        this.eventHandlers[3] = new PlaceBuildingHandler(this, "ActionPlaceBuilding");
        this.eventHandlers[4] = new RelocateBuildingHandler(this, "ActionRelocateBuilding");
        // TutorialStepHandler casts its notification data to Integer, so posters of this name must
        // send the step number.
        this.eventHandlers[5] = new TutorialStepHandler(this, "NotifyTutorialStepChanged");
        this.eventHandlers[6] = new SocStatusHandler(this, "NotificationSocStatusChanged");
    }

    /**
     * Pairs with e_: every handler added here is removed there, so after e_ no notification
     * reaches this menu.
     */
    @Override
    public final void c_()
    {
        EventManager eventManager = EventManager.getInstance();
        MessageBox[] handlers = this.eventHandlers;
        for (MessageBox handler : handlers)
        {
            eventManager.addObserver(handler);
        }
        super.c_();
    }

    @Override
    public final void e_()
    {
        EventManager eventManager = EventManager.getInstance();
        MessageBox[] handlers = this.eventHandlers;
        for (MessageBox handler : handlers)
        {
            eventManager.removeObserver(handler);
        }
        super.e_();
    }

    // Stops running actions and moves there over half a second when animated, otherwise jumps.
    private void slideTo(org.cocos2d.m.e point, boolean animated)
    {
        if(animated)
        {
            org.cocos2d.a.a_2.a().a(this);
            a(org.cocos2d.a.f.m.b(0.5F, point));
        }
        else
            e(point);
    }

    /**
     * Turns every item in both menus off with a(false), then slides the layer to y = -200 × scale,
     * animated. For example, scale 1.5 gives y = -300. Called by actionShowShop,
     * actionDestroyBuilding, and the road, building and relocate handlers.
     */
    public final void hideMenu()
    {
        for (org.cocos2d.g.i item : (List<org.cocos2d.g.i>) this.toolMenu.R())
        {
            ((org.cocos2d.f.c) item).a(false);
        }
        for (org.cocos2d.g.i item : (List<org.cocos2d.g.i>) this.socialMenu.R())
        {
            ((org.cocos2d.f.c) item).a(false);
        }
        GameState.getInstance();
        this.slideTo(org.cocos2d.m.e.c(0.0F, GameState.getBuildingScale() * -200.0F), true);
    }

    /**
     * Reverses hideMenu by turning every item back on with a(true), then returns the layer to (0,
     * 0). PlaceOkHandler and PlaceCancelHandler pass true, so their return is animated.
     */
    public final void showMenu(boolean animated)
    {
        for (org.cocos2d.g.i item : (List<org.cocos2d.g.i>) this.toolMenu.R())
        {
            ((org.cocos2d.f.c) item).a(true);
        }
        for (org.cocos2d.g.i item : (List<org.cocos2d.g.i>) this.socialMenu.R())
        {
            ((org.cocos2d.f.c) item).a(true);
        }
        this.slideTo(org.cocos2d.m.e.c(0.0F, 0.0F), animated);
    }

    /**
     * Because && binds tighter than ||, isWaitingForStep matters only while the tutorial runs.
     * After the tutorial the shop opens at any step. During it, the shop opens only at step 2, 4,
     * 12, 16 or 20 and only when no step is pending. For example, step 4 with a pending step does
     * nothing.
     */
    public final void actionShowShop(Object sender)
    {
        int step = TutorialManager.getInstance().getStep();
        if(TutorialManager.getInstance().isFinished()
                || (step == 2 || step == 4 || step == 16 || step == 12 || step == 20)
                && !TutorialManager.getInstance().isWaitingForStep())
        {
            SoundManager.playSound(R.raw.mouse_click);
            EventManager.getInstance().postNotification("ActionShowShop", null, null);
            this.hideMenu();
        }
    }

    /**
     * Unlike the other tool buttons it does not hide the menu itself: PlaceRoadHandler listens for
     * the ActionPlaceRoad name posted here and calls hideMenu.
     */
    public final void actionPlaceRoad(Object sender)
    {
        if(!TutorialManager.getInstance().isFinished())
            return;

        SoundManager.playSound(R.raw.mouse_click);
        EventManager.getInstance().postNotification("ActionPlaceRoad", null, null);
    }

    public final void actionDestroyBuilding(Object sender)
    {
        if(!TutorialManager.getInstance().isFinished())
            return;

        SoundManager.playSound(R.raw.mouse_click);
        // No handler here listens for ActionRemoveStuff, so the menu is hidden directly after
        // posting.
        EventManager.getInstance().postNotification("ActionRemoveStuff", null, null);
        this.hideMenu();
    }

    public final void actionShowBlog(Object sender)
    {
        if(!TutorialManager.getInstance().isFinished())
            return;

        SoundManager.playSound(R.raw.mouse_click);
        // The social state's flag is cleared before the badge is hidden, so a later
        // SocStatusHandler run also reads false and keeps the badge hidden.
        GameState.getInstance().getSocial().clearBlogUpdated();
        this.infoBadge.d(false);
        BlogDialog.show();
    }

    public final void actionExtra(Object sender)
    {
        if(!TutorialManager.getInstance().isFinished())
            return;

        ExtraDialog.show();
        SoundManager.playSound(R.raw.mouse_click);
    }

    public final void actionWarehouse(Object sender)
    {
        if(!TutorialManager.getInstance().isFinished())
            return;

        WarehouseDialog.show();
    }

    /**
     * The only button with no tutorial or friend-change check: every tap goes to
     * SlotMachineWindow.tryOpen.
     */
    public final void actionShowBlackJack(Object sender)
    {
        SlotMachineWindow.tryOpen();
    }

    /**
     * Nothing happens while friendChangePending is set. A registered player goes straight to
     * SocialDialog. An unregistered player is prompted only after the tutorial and only when no
     * prompt is already open. SocialDialogCallback handles the OK answer and FlagClearListener the
     * close.
     */
    public final void actionSocial(Object sender)
    {
        if(!GameState.getInstance().friendChangePending)
        {
            SoundManager.playSound(R.raw.mouse_click);
            if(GameState.getInstance().getSocial().isRegistered())
            {
                SocialDialog.show();
                return;
            }

            if(TutorialManager.getInstance().isFinished())
            {
                if(this.socialPending)
                    return;

                this.socialPending = true;
                org.cocos2d.g.c.h();
                // The Activity supplies the localized title, button and message strings for the
                // prompt.
                Activity activity = org.cocos2d.g.c.b();
                String title = activity.getString(R.string.infoTitleText);
                String okText = activity.getString(R.string.buttonOkText);
                String message = activity.getString(R.string.before_registration_sociality_but);
                SocialDialogCallback okCallback = new SocialDialogCallback(this);
                FlagClearListener closeCallback = new FlagClearListener(this);
                AlertDialog2.showDualAlert(title, message, okText, okCallback, null, closeCallback);
            }
        }
    }

    /**
     * Same flow as actionSocial with a gifts-specific message. GiftsDialogCallback leads to
     * registration and then to GiftDialog, and GiftsDialogCancelCallback only resets
     * socialPending.
     */
    public final void actionGifts(Object sender)
    {
        if(!GameState.getInstance().friendChangePending)
        {
            SoundManager.playSound(R.raw.mouse_click);
            if(GameState.getInstance().getSocial().isRegistered())
            {
                GiftDialog.showDialog();
                return;
            }

            if(TutorialManager.getInstance().isFinished())
            {
                if(!this.socialPending)
                {
                    this.socialPending = true;
                    org.cocos2d.g.c.h();
                    Activity activity = org.cocos2d.g.c.b();
                    String title = activity.getString(R.string.infoTitleText);
                    String okText = activity.getString(R.string.buttonOkText);
                    String message = activity.getString(R.string.before_registration_gifts_but);
                    GiftsDialogCallback okCallback = new GiftsDialogCallback(this);
                    GiftsDialogCancelCallback closeCallback = new GiftsDialogCancelCallback(this);
                    AlertDialog2.showDualAlert(title, message, okText, okCallback, null, closeCallback);
                }
            }
        }
    }

    /**
     * Opens after the tutorial or at step 18, the step in which TutorialStepHandler places the
     * highlight over achievementsButton. It plays no click sound.
     */
    public final void showAchievements(Object sender)
    {
        if(TutorialManager.getInstance().isFinished() || TutorialManager.getInstance().getStep() == 18)
        {
            AchievementDialog.show();
        }
    }

    /**
     * Opens only once the tutorial is finished and while no friend change is pending.
     */
    public final void actionLeaderboard(Object sender)
    {
        if(TutorialManager.getInstance().isFinished()
                && !GameState.getInstance().friendChangePending
                && TutorialManager.getInstance().isFinished())
        {
            LeaderboardDialog.show();
        }
    }

}
