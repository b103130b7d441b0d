/*
 * Runs a staged holiday promotion whose progress is stored in AchievementManager counters.
 * Entering state 0 subscribes to game-load, building-buy and building-constructed notifications,
 * sets holiday car traffic for the current stage, starts season timers, adds the leprechaun button
 * and, on a live map, a spinning clover badge. Buying the four festival buildings moves the
 * "patricks_day_stage" counter forward one building at a time, and building the matching one
 * starts the promotion with that stage's car counts. The static buildingsComplete flag decides
 * whether a leprechaun click shows a dialog or finishes the promotion. States 1 and 2 undo the
 * traffic, timers and load/buy subscriptions.
 */
package com.garsanex.android.vegas.events;

import android.content.res.Resources;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.AchievementManager;
import com.garsanex.android.vegas.AdminBadge;
import com.garsanex.android.vegas.Building;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.ShopController;
import com.garsanex.android.vegas.map.TileSprite;
import com.garsanex.android.vegas.buildmenu.TopPanel;
import com.garsanex.android.vegas.dialogs.AlertDialog2;
import com.garsanex.android.vegas.dialogs.CancelCallback;
import com.garsanex.android.vegas.dialogs.PatricksDayDialog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PatricksDayEvent
extends EventBase
implements EventBehaviour,
CancelCallback {
    /**
     * True when updateState found a placed building in state 1 that is the pub, hotel or holiday
     * square and whose total counter is still zero. It also controls the car auto-start and
     * whether a constructed listener is added.
     */
    private boolean allBuildingsBuilt;
    private MessageBox buyListener;
    private MessageBox gameLoadListener;
    /**
     * Holds only the newest observer from registerConstructionListener, and that one is what
     * onBuildingConstructed removes.
     */
    private MessageBox constructionListener;
    /**
     * Static single-thread scheduler, replaced by a new one on each leprechaun click that finishes
     * the promotion.
     */
    static ScheduledThreadPoolExecutor scheduler;
    private boolean started;
    /**
     * Set to the event id by each constructor call, so getStage reports the id of the latest
     * instance, not the stage counter.
     */
    private static int stage;
    /**
     * Static so the instance-free onLeprechaunClick can read it. Once true, that method does
     * nothing until clearState resets it.
     */
    private static boolean buildingsComplete;

    public PatricksDayEvent(int eventId, HashMap hashMap) {
        super(eventId, hashMap);
        PatricksDayEvent.stage = eventId;
    }

    /**
     * Maps the stage counter to car counts for the car layer. Stages 0 and 1 give 3 active and 7
     * common cars, 2 gives 5 and 10, and 3 gives 7 and 14. Stage 4 or any other value, negative
     * included, gives 9 and 18.
     */
    private static HashMap carsForStage(int level) {
        HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
        switch (level) {
            default: {
                hashMap.put("activeCars", 9);
                hashMap.put("commonCars", 18);
                return hashMap;
            }
            case 1: 
            case 0: {
                hashMap.put("activeCars", 3);
                hashMap.put("commonCars", 7);
                return hashMap;
            }
            case 2: {
                hashMap.put("activeCars", 5);
                hashMap.put("commonCars", 10);
                return hashMap;
            }
            case 3: {
                hashMap.put("activeCars", 7);
                hashMap.put("commonCars", 14);
                return hashMap;
            }
            case 4: 
        }
        hashMap.put("activeCars", 9);
        hashMap.put("commonCars", 18);
        return hashMap;
    }

    public static int getStage() {
        return stage;
    }

    public final void updateState() {
        boolean found;
        // The loop stops at the first matching building, so found only tells whether at least one
        // exists.
        Iterator iterator = GameState.getInstance().getGameMap().getBuildings().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                found = false;
                break;
            }
            Building building = (Building) iterator.next();
            if (building.getState() == 1 && (building.getBaseName().equals("building_pd_pub") && AchievementManager.getInstance().getCounter(String.format("count_total_%s", "building_pd_pub")) == 0
                    || building.getBaseName().equals("building_pd_hotel") && AchievementManager.getInstance().getCounter(String.format("count_total_%s", "building_pd_hotel")) == 0
                    || building.getBaseName().equals("building_pd_holiday_square") && AchievementManager.getInstance().getCounter(String.format("count_total_%s", "building_pd_holiday_square")) == 0)) {
                found = true;
                break;
            }
        }
        this.allBuildingsBuilt = found;
        PatricksDayEvent.buildingsComplete = this.allBuildingsBuilt;
        // Above stage 1, auto-start is enabled only when no such building was found; at stages 0
        // and 1 it is always enabled.
        int currentStage = AchievementManager.getInstance().getCounter(String.format("%s_stage", "patricks_day"));
        if (currentStage > 1) {
            GameState.getInstance().getGameMap().getCarLayer().setAutoStart(!this.allBuildingsBuilt);
        } else {
            GameState.getInstance().getGameMap().getCarLayer().setAutoStart(true);
        }
        // Running holiday cars are stopped before restarting with the stage's counts; for example,
        // stage 3 restarts with 7 active and 14 common cars.
        GameState.getInstance().getGameMap().getCarLayer().stopHolidayCars("patricks_day");
        HashMap cars = PatricksDayEvent.carsForStage(currentStage);
        int activeCars = (Integer) cars.get("activeCars");
        int commonCars = (Integer) cars.get("commonCars");
        GameState.getInstance().getGameMap().getCarLayer().startPatricksDay(activeCars, commonCars);
        // A PatricksDayConstructedListener is added only when such a building exists, and each
        // qualifying call adds another one.
        if (!this.allBuildingsBuilt) return;
        EventManager.getInstance().addObserver(new PatricksDayConstructedListener(this, "ACTION_BUILDING_CONSTRUCTED"));
    }

    /**
     * Resets the static flag so the next leprechaun click is acted on again.
     */
    public static void clearState() {
        PatricksDayEvent.buildingsComplete = false;
    }

    /**
     * The LeprechounButtonClick counter drives the sequence. At 0, a missing fountain shows a
     * warning with a buy button, while an owned fountain shows an info alert and moves the counter
     * to 1. A later click sets buildingsComplete and finishes the promotion: with the counter at 1
     * it finishes with true and moves the counter to 2, and at 2 or more it finishes with false.
     */
    public static void onLeprechaunClick() {
        if (!PatricksDayEvent.buildingsComplete) {
            if (AchievementManager.getInstance().getCounter("LeprechounButtonClick") == 0) {
                if (AchievementManager.getInstance().getCounter(String.format("count_total_%s", "building_pd_decor_fountain")) == 0) {
                    Resources resources = org.cocos2d.g.c.h().b().getResources();
                    String title = resources.getString(R.string.warningTitleText);
                    String text = org.cocos2d.g.c.h().b().getResources().getString(R.string.patricksDayDisabledText);
                    String buyText = resources.getString(R.string.buttonBuyText);
                    String cancelText = resources.getString(R.string.buttonCancelText);
                    AlertDialog2.showTwoButtonAlert(title, text, buyText, new LeprechaunWarningCallback(), cancelText, null);
                } else {
                    Resources resources = org.cocos2d.g.c.h().b().getResources();
                    String title = resources.getString(R.string.patricksDayLeprechounTitle);
                    String text = resources.getString(R.string.patricksDayLeprechounButtonClick);
                    String buttonText = resources.getString(R.string.patricksDayLeprechounButtonTitle);
                    // The counter moves to 1 no matter how the alert is later closed.
                    AchievementManager.getInstance().setCounter(1, "LeprechounButtonClick");
                    AlertDialog2.showAlert(title, text, buttonText, new ManagerStopListener());
                }
                return;
            }
            if (!PatricksDayEvent.buildingsComplete) {
                // Setting the flag first makes repeated clicks fall through the top check until
                // clearState runs.
                PatricksDayEvent.buildingsComplete = true;
                if (AchievementManager.getInstance().getCounter("LeprechounButtonClick") == 1) {
                    GameState.getInstance().finishPromo("patricks_day", true);
                    AchievementManager.getInstance().setCounter(2, "LeprechounButtonClick");
                } else {
                    GameState.getInstance().finishPromo("patricks_day", false);
                }
                scheduler = null;
                // A fresh scheduler replaces the static one and runs ShutdownTask first after 1500
                // ms, then at a fixed rate of once every millisecond.
                scheduler = new ScheduledThreadPoolExecutor(1);
                scheduler.scheduleAtFixedRate(new ShutdownTask(), 1500L, 1L, TimeUnit.MILLISECONDS);
                return;
            }
        }
    }

    @Override
    public final void onStateChanged(int state) {
        // Start-up order is subscriptions, then traffic for the current stage, season timers and
        // the leprechaun button. The badge steps run last and are skipped on a cached map or when
        // the admin badge already plays its status effect.
        if (state == 0) {
            this.gameLoadListener = new GameTaskCallback(this, "NOTIFICATION_GAME_LOAD");
            EventManager.getInstance().addObserver(this.gameLoadListener);
            this.buyListener = new BuildingTaskCallback(this, "ActionBuildingBuy");
            EventManager.getInstance().addObserver(this.buyListener);
            this.registerConstructionListener();
            this.started = false;
            this.updateState();
            GameState.getInstance().getGameMap().getCarLayer().spawnHolidayCars("patricks_day");
            GameState.getInstance().startSeasonTimers();
            TopPanel panel = ShopController.getInstance().getPanelController();
            org.cocos2d.m.e.c(0.0f, 0.0f);
            panel.createButton("button_leprechaun");
            AdminBadge adminBadge = GameState.getInstance().getGameMap().getAdminBuilding();
            if (GameState.getInstance().isUsingCachedMap()) return;
            if (adminBadge.playStatusEffect()) return;
            // The pier_badges_atlas image and plist are passed in before addAdminBadge refers to
            // pier_clover.png, and a CountdownListener for this event goes with the badge.
            org.cocos2d.h.j texture = org.cocos2d.g.s.a().a("pier_badges_atlas.png");
            org.cocos2d.g.q.a().a("pier_badges_atlas.plist", texture);
            adminBadge.addAdminBadge("pier_clover.png", new CountdownListener(this));
            TileSprite badgeSprite = adminBadge.getMoney1();
            if (badgeSprite == null) return;
            // keep the clover badge spinning
            badgeSprite.a(org.cocos2d.a.a.d.a(org.cocos2d.a.f.r.a(5.0f, 360.0f)));
            return;
        } else if (state == 1 || state == 2) {
            GameState.getInstance().getGameMap().getCarLayer().stopHolidayCars("patricks_day");
            GameState.getInstance().getGameMap().getCarLayer().setAutoStart(false);
            GameState.getInstance().stopSeasonTimers();
            GameState.getInstance().getGameMap().refreshAdmin();
            try {
                EventManager.getInstance().removeObserver(this.gameLoadListener);
                EventManager.getInstance().removeObserver(this.buyListener);
                return;
            }
            catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    @Override
    public final String getImageName() {
        return "events/event_patrick_day.png";
    }

    @Override
    public final void onAction() {
        // Remaining time is the event's end time minus the current time, truncated to long, with
        // no clamp, so an expired event passes a negative value.
        long timeLeft = (long) (this.manager.getEventById(this.eventId).getTimeEnd() - TimeManager.getCurrentTime());
        PatricksDayDialog.show(timeLeft);
    }

    /**
     * Moves the stage counter to newStage only when baseName equals expectedName and the counter
     * is below newStage, then applies that stage's promo event and registers a fresh construction
     * observer. For example, with the counter at 1, buying the pub advances it to 2, and buying
     * the pub again at 2 returns false.
     */
    private boolean advanceStage(int newStage, String baseName, String expectedName) {
        int currentStage = AchievementManager.getInstance().getCounter(String.format("%s_stage", "patricks_day"));
        if (!baseName.equals(expectedName) || currentStage >= newStage) {
            return false;
        }
        GameState.getInstance().applyPromoEvent(newStage, "patricks_day");
        AchievementManager.getInstance().setCounter(newStage, String.format("%s_stage", "patricks_day"));
        this.registerConstructionListener();
        return true;
    }

    private void registerConstructionListener() {
        this.constructionListener = new PatricksDayTaskCallback(this, "ACTION_BUILDING_CONSTRUCTED");
        EventManager.getInstance().addObserver(this.constructionListener);
    }

    /**
     * Accepts only the building that belongs to the current stage: the fountain at 1, pub at 2,
     * hotel at 3 and holiday square at 4. For example, finishing the pub at stage 2 starts the
     * promotion with 5 active and 10 common cars and removes the tracked observer. Any other
     * building is ignored and the observer stays.
     */
    public final void onBuildingConstructed(Object object) {
        Building building = (Building) object;
        int currentStage = AchievementManager.getInstance().getCounter(String.format("%s_stage", "patricks_day"));
        boolean stageBuilding = building.getBaseName().equals("building_pd_decor_fountain") && currentStage == 1
                || building.getBaseName().equals("building_pd_pub") && currentStage == 2
                || building.getBaseName().equals("building_pd_hotel") && currentStage == 3
                || building.getBaseName().equals("building_pd_holiday_square") && currentStage == 4;
        if (!stageBuilding) return;
        HashMap cars = PatricksDayEvent.carsForStage(currentStage);
        GameState.getInstance().startPromoWithParams("patricks_day", cars);
        try {
            EventManager.getInstance().removeObserver(this.constructionListener);
            return;
        }
        catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public final void onBuildingPurchased(Object object) {
        // A null purchase notification is ignored.
        if (object == null) return;
        Building building = (Building) object;
        String itemName = building.getItemName();
        // first purchase of one of the festival buildings
        if (itemName.equals("building_pd_decor_fountain") && AchievementManager.getInstance().getCounter(String.format("count_total_%s", "building_pd_decor_fountain")) == 0
                || itemName.equals("building_pd_pub") && AchievementManager.getInstance().getCounter(String.format("count_total_%s", "building_pd_pub")) == 0
                || itemName.equals("building_pd_hotel") && AchievementManager.getInstance().getCounter(String.format("count_total_%s", "building_pd_hotel")) == 0
                || itemName.equals("building_pd_holiday_square") && AchievementManager.getInstance().getCounter(String.format("count_total_%s", "building_pd_holiday_square")) == 0) {
            // The first purchase of any festival building, judged by item name and a zero total
            // counter, sets the static flag that silences leprechaun clicks.
            PatricksDayEvent.buildingsComplete = true;
        }
        // Stage checks use the base name and run from stage 1 upward, stopping at the first that
        // advances, so one purchase moves at most one stage.
        if (this.advanceStage(1, building.getBaseName(), "building_pd_decor_fountain")) return;
        if (this.advanceStage(2, building.getBaseName(), "building_pd_pub")) return;
        if (this.advanceStage(3, building.getBaseName(), "building_pd_hotel")) return;
        this.advanceStage(4, building.getBaseName(), "building_pd_holiday_square");
    }

    /**
     * Cancelling does nothing for this event.
     */
    @Override
    public final void onCancelled() {
    }
}
