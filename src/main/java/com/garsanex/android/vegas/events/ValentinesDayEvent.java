/*
 * Runs the Valentine's holiday through a four-stage counter stored as the valentine_day_stage
 * achievement. Buying building_vd_fountain, garden, hotel or ceremony raises the counter to 1–4
 * and applies that stage's promo, and constructing the current stage's building then starts the
 * valentine_day promo. State 0 registers load, buy and construction observers, sets up the
 * valentine cars and timers and shows a heart badge. States 1 and 2 undo this and remove the
 * observers, and each game load re-runs updateStageVisibility.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.AchievementManager;
import com.garsanex.android.vegas.AdminBadge;
import com.garsanex.android.vegas.Building;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.dialogs.CancelCallback;
import com.garsanex.android.vegas.dialogs.ValentineDialog;

import java.util.HashMap;
import java.util.Iterator;

public final class ValentinesDayEvent extends EventBase implements EventBehaviour, CancelCallback {
    /**
     * Shared by all instances; each constructor overwrites it, so getEventId reports the latest
     * event.
     */
    private static int eventId3;
    private boolean hasValentineBuilding;
    private MessageBox loadListener;
    private MessageBox buildingBuyListener;
    private MessageBox constructedListener;

    /**
     * Scans placed buildings for a garden, hotel or ceremony in state 1; a fountain does not
     * count.
     */
    public final void updateStageVisibility() {
        boolean z = false;
        Iterator it = GameState.getInstance().getGameMap().getBuildings().iterator();
        while (it.hasNext()) {
            Building building = (Building) it.next();
            if (building.getState() == 1 && (building.getBaseName().equals("building_vd_garden") || building.getBaseName().equals("building_vd_hotel") || building.getBaseName().equals("building_vd_ceremony"))) {
                z = true;
                break;
            }
        }
        this.hasValentineBuilding = z;
        int counter = AchievementManager.getInstance().getCounter(String.format("%s_stage", new Object[]{"valentine_day"}));
        // From stage 2 on, holiday cars auto-start only while no such building is found; at stage
        // 0 or 1 they always auto-start.
        if (counter > 1) {
            GameState.getInstance().getGameMap().getCarLayer().setAutoStart(!this.hasValentineBuilding);
        } else {
        	GameState.getInstance().getGameMap().getCarLayer().setAutoStart(true);
        }
        // Restarts the valentine cars on each call, after the auto-start setting above has been
        // updated.
        GameState.getInstance().getGameMap().getCarLayer().stopHolidayCars("valentine_day");
        GameState.getInstance().getGameMap().getCarLayer().startValentineDay("valentine_day");
        // Re-registers the construction observer, which onBuildingConstructed may have removed,
        // whenever a counted building stands.
        if (this.hasValentineBuilding) {
            registerConstructionListener();
        }
    }

    public ValentinesDayEvent(int i, HashMap hashMap) {
        super(i, hashMap);
        eventId3 = i;
    }

    @Override
    public final void onStateChanged(int i) {
        if (i == 0) {
            this.loadListener = new ValentinesGameLoadCallback(this, "NOTIFICATION_GAME_LOAD");
            EventManager.getInstance().addObserver(this.loadListener);
            this.buildingBuyListener = new ValentinesBuildingBoughtCallback(this, "ActionBuildingBuy");
            EventManager.getInstance().addObserver(this.buildingBuyListener);
            registerConstructionListener();
            updateStageVisibility();
            GameState.getInstance().getGameMap().getCarLayer().startValentineDay("valentine_day");
            GameState.getInstance();
            GameState.startSeasonTimers();
            AdminBadge badges = GameState.getInstance().getGameMap().getAdminBuilding();
            // The badge is skipped on a cached map or while the admin building already plays a
            // status effect.
            if (!(GameState.getInstance().isUsingCachedMap() || badges.playStatusEffect())) {
                org.cocos2d.h.j texture = org.cocos2d.g.s.a().a("heart_anim_atlas.png");
                org.cocos2d.g.q.a().a("heart_anim_atlas.plist", texture);
                badges.showBadge("valentinesDay_animation", new ValentinesAnimationListener(this));
            }
        } else if (i == 1 || i == 2) {
            GameState.getInstance().getGameMap().getCarLayer().stopHolidayCars("valentine_day");
            GameState.getInstance().getGameMap().getCarLayer().setAutoStart(false);
            GameState.getInstance();
            GameState.stopSeasonTimers();
            GameState.getInstance().getGameMap().refreshAdmin();
            // Wrapped so a failing removal, e.g. of an observer never added, is printed instead of
            // aborting the state change.
            try {
	            EventManager.getInstance().removeObserver(this.loadListener);
	            EventManager.getInstance().removeObserver(this.buildingBuyListener);
	            EventManager.getInstance().removeObserver(this.constructedListener);
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
    }

    @Override
    public final String getImageName() {
        return "events/event_valentines_day.png";
    }

    @Override
    public final void onAction() {
        // Remaining time is the event's end minus TimeManager.getCurrentTime.
        ValentineDialog.showProgress((long) (this.manager.getEventById(this.eventId).getTimeEnd() - TimeManager.getCurrentTime()));
    }

    @Override
    public final void onCancelled() {
    }

    public static int getEventId() {
        return eventId3;
    }

    /**
     * Advances to stage i only if the bought name str equals the stage building str2 and the
     * counter is still below i; returns whether it advanced.
     */
    private boolean advanceStage(int i, String str, String str2) {
        boolean z = true;
        int counter = AchievementManager.getInstance().getCounter(String.format("%s_stage", new Object[]{"valentine_day"}));
        // The counter check blocks replaying a stage, e.g. buying a second fountain at counter 3
        // does nothing.
        if (!str.equals(str2) || counter >= i) {
            z = false;
        } else {
            GameState.getInstance().applyPromoEvent(i, "valentine_day");
            AchievementManager.getInstance().setCounter(i, String.format("%s_stage", new Object[]{"valentine_day"}));
            // A fresh construction observer is needed because onBuildingConstructed removes it
            // after the previous stage's promo.
            registerConstructionListener();
        }
        return z;
    }

    /**
     * Removes any current construction observer before adding a new one, so at most one
     * ValentineDayListener from this event is registered.
     */
    private void registerConstructionListener() {
        if (this.constructedListener != null) {
            try {
                EventManager.getInstance().removeObserver(this.constructedListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.constructedListener = new ValentineDayListener(this, "ACTION_BUILDING_CONSTRUCTED");
        EventManager.getInstance().addObserver(this.constructedListener);
    }

    public final void onBuildingConstructed(Object obj) {
        Building building = (Building) obj;
        int counter = AchievementManager.getInstance().getCounter(String.format("%s_stage", new Object[]{"valentine_day"}));
        // Only the building of the current stage counts, e.g. constructing building_vd_hotel at
        // counter 3 starts the promo, but at counter 2 it does nothing.
        if ((building.getBaseName().equals("building_vd_fountain") && counter == 1) || ((building.getBaseName().equals("building_vd_garden") && counter == 2) || ((building.getBaseName().equals("building_vd_hotel") && counter == 3) || (building.getBaseName().equals("building_vd_ceremony") && counter == 4)))) {
            GameState.getInstance().startPromo("valentine_day");
            try {
                // Stops listening until the next stage purchase registers the observer again.
                EventManager.getInstance().removeObserver(this.constructedListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void onBuildingBought(Object obj) {
        Building building = (Building) obj;
        // Stages are tried in order and evaluation stops at the first that advances; e.g. buying
        // building_vd_garden at counter 1 fails stage 1 on the name, then passes stage 2 and sets
        // the counter to 2.
        if (!advanceStage(1, building.getBaseName(), "building_vd_fountain") && !advanceStage(2, building.getBaseName(), "building_vd_garden") && !advanceStage(3, building.getBaseName(), "building_vd_hotel")) {
            advanceStage(4, building.getBaseName(), "building_vd_ceremony");
        }
    }
}
