/*
 * Runs the Thanksgiving holiday. State 0 marks the event not displayable, spawns thanksgivingDay
 * cars and starts the season timers. Unless the map is cached or the admin building already plays
 * a status effect, it also loads the pier badge atlas and shows a pier_turkey badge. States 1 and
 * 2 stop the cars and timers and refresh the admin building.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.AdminBadge;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.dialogs.CancelCallback;

import java.util.HashMap;

public final class ThanksgivingDayEvent extends EventBase implements EventBehaviour, CancelCallback {
    /**
     * Shared by all instances and overwritten by each constructor, so getEventId returns the id of
     * the most recently built event.
     */
    private static int eventId2;

    public ThanksgivingDayEvent(int i, HashMap hashMap) {
        super(i, hashMap);
        eventId2 = i;
    }

    @Override
    public final void onStateChanged(int i) {
        if (i == 0) {
            EventInfo event = this.manager.getEventById(this.eventId);
            if (event != null) {
                event.setDisplayable(false);
            }
            GameState.getInstance().getGameMap().getCarLayer().spawnHolidayCars("thanksgivingDay");
            GameState.getInstance();
            GameState.startSeasonTimers();
            AdminBadge badges = GameState.getInstance().getGameMap().getAdminBuilding();
            if (!(GameState.getInstance().isUsingCachedMap() || badges.playStatusEffect())) {
                // The atlas texture and plist are loaded before showBadge so the badge can draw
                // from that atlas.
                org.cocos2d.h.j texture = org.cocos2d.g.s.a().a("pier_badges_atlas.png");
                org.cocos2d.g.q.a().a("pier_badges_atlas.plist", texture);
                badges.showBadge("pier_turkey", new ThanksgivingDayAnimationListener(this));
            }
        } else if (i == 1 || i == 2) {
            GameState.getInstance().getGameMap().getCarLayer().stopHolidayCars("thanksgivingDay");
            GameState.getInstance();
            GameState.stopSeasonTimers();
            GameState.getInstance().getGameMap().refreshAdmin();
        }
    }

    @Override
    public final String getImageName() {
        return "events/event_thanksgiving_day.png";
    }

    @Override
    public final void onAction() {
    }

    @Override
    public final void onCancelled() {
    }

    public static int getEventId() {
        return eventId2;
    }
}
