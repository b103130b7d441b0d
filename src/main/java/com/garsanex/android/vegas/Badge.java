/*
 * Moves a car along a short list of waypoints, turning its frame to each leg's heading, and
 * carries an optional event badge that the player can tap. CarsManager owns the car. It receives
 * the arrival by reflection under arriveSelector and keeps the list of open cards that rotateIn,
 * closeCard and pairCollected use. Reward and requirement checks read GameState. Timed steps (the
 * next leg, closing a card, settling a pair) are sequences that call a method of this class back
 * by the string name given with this, so each such string must match a method name here.
 */
package com.garsanex.android.vegas;

import android.app.Activity;

import com.garsanex.android.vegas.dialogs.AlertDialog2;
import com.garsanex.android.vegas.dialogs.CongratulationsWindow;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.m.e;

/**
 * A car driving on the road cells, drawn from the frames "<car>_01.png" to "<car>_32.png"
 * (headings clockwise, starting with -x). It may carry an event badge: an icon above the car,
 * and for holiday cards a hidden face that turns up when tapped. value is the speed in points
 * per second.
 */
public final class Badge extends org.cocos2d.g.o {
    /**
     * Vertical gap between the car and its badge. followPosition, nextSegment and showBadge all
     * add it to y, so the badge stays above the car while it moves.
     */
    private static final float BADGE_OFFSET = 40.0F;
    private final String carName;
    private final String lightName;
    private final int value;
    private final CarsManager owner;
    private final String arriveSelector;
    private final String caption;
    private RoadTile cell;
    private int position;
    /**
     * Waypoints not yet started. nextSegment takes them from the front, and a call that finds the
     * list empty reports the arrival.
     */
    private ArrayList path = new ArrayList();
    private EventInfo info;
    private Requirement requirement;
    private org.cocos2d.g.i badgeNode;
    private org.cocos2d.g.o face;
    /**
     * True while face is attached under badgeNode. showFace and closeCard check it so the face is
     * added and removed only once each.
     */
    private boolean faceShown;
    private boolean rotated;
    /**
     * Delay in seconds that later waits before its callback. rotateIn and flipAway set it, and it
     * starts at 1.
     */
    private int openTime = 1;

    public Badge(String carName, String lightName, int value, CarsManager owner, String arriveSelector) {
        this(carName, lightName, value, owner, arriveSelector, null);
    }

    public Badge(String carName, String lightName, int value, CarsManager owner, String arriveSelector, String caption) {
        // Starts on frame 01, the -x heading; for car name "taxi" that is "taxi_01.png".
        super(org.cocos2d.g.q.a().a(String.format("%s_%02d.png", carName, 1)));
        this.carName = carName;
        this.lightName = lightName;
        this.value = value;
        this.owner = owner;
        this.arriveSelector = arriveSelector;
        this.caption = caption;
    }

    public final String getBadgeName() {
        return carName;
    }

    public final String getGroup() {
        return lightName;
    }

    /**
     * Returns value, which the code uses as speed in nextSegment, not as a radius.
     */
    public final int getRadius() {
        return value;
    }

    public final String getCaption() {
        return caption;
    }

    public final EventInfo getBadgeInfo() {
        return info;
    }

    public final RoadTile getBadgeData() {
        return cell;
    }

    public final void setBadgeData(RoadTile cell) {
        this.cell = cell;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int side) {
        position = side;
    }

    public final Requirement getRequirement() {
        return requirement;
    }

    /** The hidden face of a holiday card; attached to the map only while it is turned up. */
    public final org.cocos2d.g.o getSprite() {
        return face;
    }

    public final boolean isRotated() {
        return rotated;
    }

    public final void showCell(int frame) {
        b(org.cocos2d.g.q.a().a(String.format("%s_%02d.png", carName, frame)));
    }

    public final void followPosition(float x, float y) {
        a(x, y);
        if (badgeNode != null) {
            badgeNode.a(x, y + BADGE_OFFSET);
        }
        updatePosition();
    }

    /** Depth follows the screen height, as for the map items. */
    public final void updatePosition() {
        f(-J().b * 0.25F);
    }

    public final boolean hitTest(e point) {
        e pos = J();
        e anchor = H();
        org.cocos2d.m.g size = F();
        // The rectangle starts at pos minus anchor times size on each axis: pos (100, 50), anchor
        // (0.5, 0.5) and size (40, 20) give a box from x 80 to 120 and y 40 to 60, which is then
        // tested against point.
        return org.cocos2d.m.f.a(org.cocos2d.m.f.a(pos.a - anchor.a * size.a, pos.b - anchor.b * size.b, size.a, size.b), point);
    }

    public final void moveTo(e target) {
        // Clearing first drops any unfinished route, so a new order replaces the old one instead
        // of queueing after it.
        path.clear();
        path.add(e.c(target.a, target.b));
        nextSegment();
    }

    public final void slideLeft(e target, e from, e to) {
        drive(target, from, to);
    }

    public final void slideRight(e target, e from, e to) {
        drive(target, from, to);
    }

    public final void slideLeftDouble(e target, e from, e to) {
        drive(target, from, to);
    }

    /**
     * All three slide calls share this route: from, then to, then target. Each leg is timed at the
     * same speed.
     */
    private void drive(e target, e from, e to) {
        path.clear();
        path.add(e.c(from.a, from.b));
        path.add(e.c(to.a, to.b));
        path.add(e.c(target.a, target.b));
        nextSegment();
    }

    /** Run by the move sequence at the end of each leg; the last leg reports the arrival. */
    public final void nextSegment() {
        // On arrival the owner's method named arriveSelector, taking one Object, receives this
        // car. getMethod only finds public methods, and any lookup or call failure is rethrown
        // unchecked.
        if (path.isEmpty()) {
            try {
                owner.getClass().getMethod(arriveSelector, Object.class).invoke(owner, this);
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
            return;
        }
        e target = (e) path.remove(0);
        e pos = J();
        float dx = target.a - pos.a;
        float dy = target.b - pos.b;
        // Leg time is distance over speed: dx 30 and dy 40 at value 100 give 50 / 100 = 0.5
        // seconds.
        float time = (float) Math.sqrt(dx * dx + dy * dy) / value;
        // A zero-length leg keeps the current frame, since it has no heading.
        if (dx != 0.0F || dy != 0.0F) {
            // Back from screen to cell axes: +x is frame 17, +y 9, -x 1, -y 25.
            double angle = Math.toDegrees(Math.atan2(dx / 32.0F + dy / 16.0F, dx / 32.0F - dy / 16.0F));
            // Screen x is halved against y to get back to cell axes. A screen step of dx 32, dy
            // -16 gives atan2(0, 2) = 0 degrees, (180 - 0) / 11.25 = 16, frame 17. The angle lies
            // in -180..180, so the rounded step is 0..32, and the modulo folds 32 back to 0: -180
            // and 180 both give frame 1.
            showCell(1 + ((int) Math.round((180.0 - angle) / 11.25) % 32 + 32) % 32);
        }
        updatePosition();
        // The sequence moves over time to target and then calls nextSegment again by name, so the
        // route advances one leg per call until path is empty.
        a(org.cocos2d.a.f.v.a(org.cocos2d.a.f.m.b(time, target), org.cocos2d.a.e.a_2.a(this, "nextSegment")));
        // The badge gets its own move of the same duration to the point BADGE_OFFSET above target,
        // so it arrives together with the car.
        if (badgeNode != null) {
            badgeNode.a(org.cocos2d.a.f.m.b(time, e.c(target.a, target.b + BADGE_OFFSET)));
        }
    }

    public final void showBadge(EventInfo event, org.cocos2d.g.i layer) {
        // Any earlier badge is cleared first, so a null event leaves the car bare.
        clearSprite();
        if (event == null) {
            return;
        }
        info = event;
        // Requirement keeps only the level from the requires map; buildings are checked through
        // CarsManager in requirementMet.
        requirement = event.getRequires() != null ? new Requirement(event.getRequires()) : null;
        badgeNode = org.cocos2d.g.i.T();
        badgeNode.a(org.cocos2d.g.o.b(event.getIcon()));
        // Only events with a hidden icon get a face. That makes them cards, and onClick sends them
        // to tryPlaceBadge instead of a reward window.
        if (event.getHiddenIcon() != null) {
            face = org.cocos2d.g.o.b(event.getHiddenIcon());
        }
        layer.a(badgeNode);
        badgeNode.a(J().a, J().b + BADGE_OFFSET);
    }

    /** Removes the badge; the car drives on without one. */
    public final void clearSprite() {
        // Every badge field is reset, including the card flags, so the car can take a new event
        // later.
        if (badgeNode != null) {
            badgeNode.e(true);
        }
        badgeNode = null;
        face = null;
        faceShown = false;
        rotated = false;
        info = null;
        requirement = null;
    }

    public final void dismiss() {
        clearSprite();
        path.clear();
        if (Y != null) {
            e(true);
        }
    }

    public final void onClick() {
        // Sound 2 plays only when the event asks for it. A bare car still plays the first click
        // sound.
        SoundManager.playSound(info != null && info.getSoundId() == 2 ? R.raw.car_click_sound2 : R.raw.car_click_sound1);
        // Taps on a bare car, or any tap while a friend's map is shown, end after the sound.
        if (info == null || GameState.getInstance().isUsingCachedMap()) {
            return;
        }
        if (face != null) {
            owner.tryPlaceBadge(this, 1);
        } else if (info.isHideWindow()) {
            m();
        } else {
            // Rewards are indexed by player level minus one, floored at 0, so levels 0 and 1 both
            // read index 0 and level 5 reads index 4.
            int index = rewardIndex();
            CongratulationsWindow.showCongratulationsOnMap(info.getName(), text(info.getName()), "", info.getWindowIcon(),
                    info.getExpAmount(index), info.getMoney1Amount(index), info.getMoney2Amount(index), info.getMoney3Amount(index), this);
        }
    }

    /** Help: pays the event's rewards when its requirements are met. */
    public final void m() {
        if (info == null) {
            return;
        }
        // While requirements fail, the alert shows the event's disabled message and the badge
        // stays on the car.
        if (!requirementMet()) {
            Activity activity = org.cocos2d.g.c.b();
            AlertDialog2.showAlert(activity.getString(R.string.infoTitleText), info.getDisabledMessage(), activity.getString(R.string.buttonCloseText), null);
            return;
        }
        // immortal is read before collectRewards runs; an immortal badge is not cleared and can be
        // helped again.
        boolean keep = info.isImmortal();
        collectRewards();
        if (!keep) {
            clearSprite();
        }
    }

    /** Refuse: the badge goes away. */
    public final void o() {
        clearSprite();
    }

    /** Called for events with requirements: one the player cannot meet leaves, unless immortal. */
    public final void onWindowClosed() {
        if (info != null && !info.isImmortal() && !requirementMet()) {
            clearSprite();
        }
    }

    private boolean requirementMet() {
        ArrayList missing = CarsManager.getMissingBuildings(this);
        // A null list of missing buildings counts as none missing. The level check passes at
        // difference 0, so a player exactly at the required level qualifies.
        return (requirement == null || requirement.checkLevel(GameState.getInstance().getLevel()) >= 0)
                && (missing == null || missing.isEmpty());
    }

    public final void collectRewards() {
        if (info == null) {
            return;
        }
        GameState gameState = GameState.getInstance();
        int index = rewardIndex();
        int money1 = info.getMoney1Amount(index);
        int money2 = info.getMoney2Amount(index);
        int exp = info.getExpAmount(index);
        gameState.addBucks(money1);
        gameState.addPiastres(money2);
        gameState.addMoney3(info.getMoney3Amount(index));
        gameState.addExp(exp);
        gameState.getGameMap().showRewardFloat(J(), money1, money2, exp, null);
        ArrayList resources = info.getResources4();
        if (resources != null) {
            for (int i = 0; i < resources.size(); i++) {
                // Each resource rolls on its own probability, in list order. Without
                // multiresources the first success stops the loop: with probabilities 0.5 then
                // 1.0, the second drops exactly when the first misses.
                if (Math.random() < info.getResourceProbability(i)) {
                    // Each success reaches GameState.applyReward as a one-entry map under
                    // "resources", the shape applyReward reads.
                    HashMap counts = new HashMap();
                    counts.put(info.getResourceName(i), info.getResourceCount(i));
                    HashMap reward = new HashMap();
                    reward.put("resources", counts);
                    gameState.applyReward(reward, J());
                    if (!info.isMultiresources()) {
                        break;
                    }
                }
            }
        }
        CarsManager.spawnStarEffect(this);
    }

    /** Valentine card: turns up and waits for its pair. */
    public final void rotateIn(int time) {
        openTime = time;
        rotated = true;
        showFace();
        // Opening adds this card to the owner's open list. Only the second open card triggers the
        // equality check.
        ArrayList open = owner.getDoubleBadges();
        open.add(this);
        if (open.size() == 2) {
            owner.checkForEquality();
        }
    }

    /** Patricks card: turns up; a card with resources pays, any other ends the round. */
    public final void flipAway(int time) {
        openTime = time;
        showFace();
        // The outcome is decided at flip time from whether the event has resources; the callback
        // runs openTime seconds later.
        later(info.getResources4() != null ? "cardWon" : "cardLost");
    }

    public final void cardWon() {
        owner.removeDoubleBadge(this);
        owner.checkForDoubleBadgeGenerate();
    }

    public final void cardLost() {
        if (info != null) {
            owner.startHolidayCars(info.getPack());
        }
    }

    /** The two open valentine cards match; the second one settles the pair. */
    public final void flipAndCollect() {
        rotated = false;
        later("pairCollected");
    }

    public final void pairCollected() {
        // Both cards of a matched pair run this. Only the card at index 1, the second one opened,
        // pays and closes the pair, so the rewards are paid once.
        if (owner.getDoubleBadges().indexOf(this) == 1) {
            owner.applyBadgeRewards();
            owner.closeAllDoubleBadges();
            owner.checkForDoubleBadgeGenerate();
        }
    }

    /** Turns the card down again, after the open time when delayed (a wrong pair). */
    public final void flipOut(boolean delayed) {
        rotated = false;
        if (delayed) {
            SoundManager.playSound(R.raw.laugh_on_badge_open);
            later("closeCard");
        } else {
            closeCard();
        }
    }

    public final void closeCard() {
        // A card whose face never showed is still taken out of the open list.
        if (faceShown) {
            face.e(true);
            faceShown = false;
            SoundManager.playSound(R.raw.badge_flip_2);
        }
        owner.getDoubleBadges().remove(this);
    }

    /** Shows what the card hid, then takes the badge off. */
    public final void flipAndRemove() {
        showFace();
        later("clearSprite");
    }

    private void showFace() {
        // badgeNode is set whenever face is, because showBadge creates both and clearSprite drops
        // both.
        if (face != null && !faceShown) {
            badgeNode.a(face);
            faceShown = true;
            SoundManager.playSound(R.raw.badge_flip_2);
        }
    }

    private void later(String selector) {
        // Waits openTime seconds, then calls the method of this named by selector.
        a(org.cocos2d.a.f.v.a(org.cocos2d.a.f.e.c((float) openTime), org.cocos2d.a.e.a_2.a(this, selector)));
    }

    private static int rewardIndex() {
        return Math.max(0, GameState.getInstance().getLevel() - 1);
    }

    private static String text(String key) {
        Activity activity = org.cocos2d.g.c.b();
        int id = activity.getResources().getIdentifier(key, "string", activity.getPackageName());
        // A missing string resource falls back to the key itself.
        return id != 0 ? activity.getString(id) : key;
    }

    /** The event's requires map: its level, 0 when absent (buildings go through CarsManager). */
    public static final class Requirement {
        private final int level;

        Requirement(HashMap requires) {
            Object required = requires.get("level");
            // The value is read through toString, so Integer 5 and the text "5" both give 5. An
            // absent key gives 0, which any level meets.
            level = required != null ? Integer.parseInt(required.toString()) : 0;
        }

        /** Negative while the player's level is below the required one. */
        public final int checkLevel(int playerLevel) {
            // Player 4 against required 6 gives -2, which fails; player 6 gives 0, which passes.
            return playerLevel - level;
        }
    }
}
