/*
 * Behaviour for the Christmas event. State 0 hides the event's icon, spawns holiday cars and
 * starts the season timers. On a live map whose admin building plays no status effect, it also
 * loads the snowman atlas and shows an animated badge whose touch opens the progress dialog.
 * States 1 and 2 stop the cars and timers and refresh the admin building.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.AdminBadge;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.dialogs.CancelCallback;
import org.cocos2d.h.j;

import java.util.HashMap;

public final class XmasEvent extends EventBase implements EventBehaviour, CancelCallback {
    /**
     * Static, so it holds the id of whichever XmasEvent was constructed most recently, read
     * through getLastEventId.
     */
    private static int eventId4;

    public XmasEvent(int eventId, HashMap params) {
        super(eventId, params);
        XmasEvent.eventId4 = eventId;
    }

    @Override // com.garsanex.android.vegas.events.EventBehaviour
    public final void onStateChanged(int state) {
        if (state == 0) {
            // When the manager already returns this event, clearing displayable here overrides the
            // flag set by configure or loadFromMap, since both call setStatus after assigning it.
            EventInfo info = this.manager.getEventById(eventId);
            if (info != null) {
                info.setDisplayable(false);
            }

            GameState.getInstance().getGameMap().getCarLayer().spawnHolidayCars("xmas");
            GameState.getInstance();
            GameState.startSeasonTimers();

            AdminBadge badge = GameState.getInstance().getGameMap().getAdminBuilding();
            // The badge is skipped on a cached map or when playStatusEffect returns true.
            // Otherwise the snowman atlas image and plist go through the cocos2d calls before the
            // "xmas_animation" badge is shown.
            if (!GameState.getInstance().isUsingCachedMap() && !badge.playStatusEffect()) {
                j sheet = org.cocos2d.g.s.a().a("snowman_atlas.png");
                org.cocos2d.g.q.a().a("snowman_atlas.plist", sheet);
                badge.showBadge("xmas_animation", new XmasNotifier(this));
            }
        } else if (state == 1 || state == 2) {
            GameState.getInstance().getGameMap().getCarLayer().stopHolidayCars("xmas");
            GameState.getInstance();
            GameState.stopSeasonTimers();

            GameState.getInstance().getGameMap().refreshAdmin();
        }
    }

    @Override // com.garsanex.android.vegas.events.EventBehaviour
    public final String getImageName() {
        return "events/event_xmas.png";
    }

    /**
     * Both callbacks are empty: the event has no action of its own, and XmasNotifier handles badge
     * touches.
     */
    @Override // com.garsanex.android.vegas.events.EventBehaviour
    public final void onAction() {
    }

    @Override // com.garsanex.android.vegas.dialogs.CancelCallback
    public final void onCancelled() {
    }

    public static int getLastEventId() {
        return eventId4;
    }
}
