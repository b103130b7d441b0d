/*
 * Models one building placed on the city board as a timed state machine. Its prices, durations and
 * incomes are worked out from the item's data map, its upgrade level and global game state.
 * setState records the new state, the previous state and a start time, then picks an animation and
 * a status marker. updateState compares elapsedTime with the length of the current state and calls
 * GameState back when construction, upgrade, repair or destruction is over. The finish methods
 * carry any surplus time into the next state by moving stateStartTime back. buildInfoText renders
 * HTML for dialogs, and saveState/loadState copy the mutable fields to and from a map.
 */
package com.garsanex.android.vegas;

import android.content.res.Resources;
import android.util.Log;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.graphics.FrameApplier;
import com.garsanex.android.vegas.map.BoardItem;
import com.garsanex.android.vegas.map.IntPoint;
import com.garsanex.android.vegas.dialogs.DialogAction;
import com.garsanex.android.vegas.platform.Registry;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.cocos2d.a.a.d;
import org.cocos2d.g.c;

public class Building extends BoardItem
{
    /**
     * Number of upgrades already applied. calcUpgradeCash, calcPayTime, the upgrade cost and time
     * formulas and getTotalCost all read it, so refreshCash and refreshPayTime must run after it
     * changes.
     */
    int upgradeLevel;

    /**
     * Income for one full profit cycle at the current level, cached by refreshCash from
     * calcUpgradeCash.
     */
    int cashCost;
    /**
     * Counts breakOrRepair calls since the last breakage or upgrade; breakOrRepair compares it
     * with a random threshold.
     */
    int payCount;
    /**
     * Length of a profit cycle at the current level, before accuracy scaling, cached by
     * refreshPayTime.
     */
    int payTime;
    protected int state;
    /**
     * State held before the last setState call; revertState returns to it and saveState stores it.
     */
    protected int oldState;

    /**
     * Parsed from collect_exp; null when the entry is missing or fails to parse, in which case
     * getLevelSteps uses its built-in table.
     */
    ArrayList collectExpList;
    /**
     * Parsed from upgrade_cost; an index past its end, or a null list, makes the cost methods fall
     * back to the geometric formula.
     */
    ArrayList upgradeCostList;
    /**
     * Parsed from upgrade_time; handled in getUpgradeTime the same way as the cost list.
     */
    ArrayList upgradeTimeList;

    /**
     * One of the STATUS_ constants; setStatus only redraws the marker when this value changes.
     */
    int status;
    org.cocos2d.g.o statusNode;
    /**
     * Whether the current status has anything to draw; setVisible and overview mode pass it on to
     * statusNode.
     */
    boolean statusVisible;

    /**
     * Base scale for statusNode; playStatusEffect works from 0.9 and 1.0 times this value.
     */
    private float scale = 1.5f;

    /**
     * Displacement of the status marker from the item's depth point, added again in applyDepth
     * each time the building moves.
     */
    org.cocos2d.m.e offset;
    /**
     * Time from TimeManager at which the current state began. Speedups and finish methods shift it
     * back instead of changing durations.
     */
    double stateStartTime;

    /**
     * Ring of board cells that touch the building's sides, built once in the constructor and
     * flipped with the building.
     */
    private ArrayList cells;

    /**
     * Random 64-bit id that saveState stores under uniq and loadState restores.
     */
    private long uniqueId;

    /**
     * Set only for a motel created while the tutorial is running; destroy and event 26 unregister
     * it.
     */
    private MessageBox tutorialListener;

    public Building(CityMapLayer parent, String named)
    {
        super(parent, named);

        // setState runs before upgradeLevel is cleared and before the lists are parsed, so it uses
        // the field defaults.
        setState(STATE_INACTIVE);
        upgradeLevel = 0;

        // Costs and pay time are cached here for level 0; loadState recomputes them after
        // restoring the level.
        refreshCash();
        refreshPayTime();

        status = 0;
        oldState = STATE_INACTIVE;

        // Gives each new instance its own id, which later survives save and load through the uniq
        // key.
        SecureRandom rand = new SecureRandom();
        uniqueId = rand.nextLong();


        statusNode = new org.cocos2d.g.o();

        int size = getSize();

        // x is the origin's a value plus 32 per cell of size, and y is 32 per cell; a size-2
        // building starts from (origin.a + 64, 64).
        offset = org.cocos2d.m.e.c(getOrigin().a + size*32, size*32);

        // status_shift is optional; when it is present it is parsed and passed together with
        // offset to a library call.
        Object ofstStr = data.get("status_shift");
        if(ofstStr != null)
        {
            org.cocos2d.m.e ofst = org.cocos2d.utils.e.a((String)ofstStr);
            org.cocos2d.m.a.a_2.a(offset, ofst);
        }

        // Puts the marker at the root node's K() value plus offset, the same sum that applyDepth
        // uses later.
        statusNode.a(root.K().a + offset.a,
                root.K().b + offset.b);

        statusNode.e(scale);
        statusNode.d(0.5f, 0.0f);

        // Attaches the marker to the sprite of the cached status_layer that uses common_atlas.png,
        // so status icons are drawn in that shared layer and not under the building.
        Registry.getCache().get("status_layer").getSprite(org.cocos2d.g.s.a().a("common_atlas.png"))
                .a((org.cocos2d.g.i)statusNode);

        // Each list is parsed in its own try block, so one bad entry leaves only that list null
        // and the others still load.
        try
        {
            collectExpList = GameUtils.parseIntList((String)data.get("collect_exp"));
        }
        catch (Exception ignored)
        {
        }

        try
        {
            upgradeCostList = GameUtils.parseIntList((String)data.get("upgrade_cost"));
        }
        catch (Exception ignored)
        {
        }

        try
        {
            upgradeTimeList = GameUtils.parseIntList((String)data.get("upgrade_time"));
        }
        catch (Exception ignored)
        {
        }

        // Builds the side-neighbour cells without corners: two columns just left and right of the
        // footprint, then two rows just above and below it. For a size-2 building at (5,5) that
        // gives (4,5),(7,5),(4,6),(7,6) and then (5,4),(5,7),(6,4),(6,7), which is 4*size cells.
        IntPoint pos = getCell();
        cells = new ArrayList();

        int startCell = pos.x - 1;
        int endCell   = pos.x + size;
        for (int y=pos.y; y < pos.y + size; ++y)
        {
            cells.add(new IntPoint(startCell, y));
            cells.add(new IntPoint(endCell, y));
        }

        startCell = pos.y - 1;
        endCell = pos.y + size;
        for (int x=pos.x; x < pos.x + size; ++x)
        {
            cells.add(new IntPoint(x, startCell));
            cells.add(new IntPoint(x, endCell));
        }

        // Only a motel built while the tutorial is unfinished listens for tutorial step changes.
        if (!TutorialManager.getInstance().isFinished() && named.equals("building_motel"))
        {
            this.tutorialListener = new RegionUnlockListener(this, "NotifyTutorialStepChanged");
            EventManager.getInstance().addObserver(tutorialListener);
        }
    }

    /**
     * Reacts to event ids: 6, 8 and 10 move focus to this building; 13 breaks the first motel
     * found on the board and then focuses this building, not the motel; 26 unregisters the
     * tutorial listener.
     */
    public final void onEvent(int a_id)
    {
        if(a_id == 6 || a_id == 8 || a_id == 10)
            board.focusBuilding(this);

        if (a_id == 13)
        {
            Iterator iter = board.buildings.getItems().iterator();
            while(iter.hasNext())
            {
                Building b = (Building) iter.next();
                if (b.getItemName().equals("building_motel"))
                {
                    b.setState(STATE_BROKEN);
                    board.focusBuilding(this);
                    break;
                }
            }
        }

        if (a_id == 26)
            EventManager.getInstance().removeObserver(this.tutorialListener);
    }

    /**
     * Presence of the key alone marks a premium-currency building; the stored value is never read
     * here.
     */
    public final boolean hasPiastres()
    {
        return data.containsKey("piastres");
    }

    /**
     * Building lifecycle states stored in state and saved by number, so changing these values
     * breaks saved maps.
     */
    protected final static int STATE_INACTIVE      = 0;
    protected final static int STATE_ACTIVE        = 1;
    protected final static int STATE_BROKEN        = 2;
    protected final static int STATE_PROFIT        = 3;
    protected final static int STATE_UPGRADING     = 4;
    protected final static int STATE_DESTROYING    = 5;
    protected final static int STATE_DESTROYED     = 6;
    protected final static int STATE_REPAIRING     = 7;
    protected final static int STATE_EVENT         = 8;


    /**
     * Marker kinds chosen in setStatus; they are saved by number as well.
     */
    protected final static int STATUS_NONE            = 0;
    protected final static int STATUS_CASH            = 1;
    protected final static int STATUS_BROKEN          = 2;
    protected final static int STATUS_UPGRADE         = 3;
    protected final static int STATUS_BREAK           = 4;
    protected final static int STATUS_PIASTRES        = 5;
    protected final static int STATUS_REPAIR          = 6;
    protected final static int STATUS_LUCK            = 7;
    protected final static int STATUS_EVENT           = 8;


    /**
     * Builds a two-phase action from 1.2- and 0.3-second steps with the values 230/255 and 0.9/1.0
     * times scale, and hands it to statusNode for static image markers.
     */
    private void playStatusEffect()
    {
        org.cocos2d.a.f.v sequence = org.cocos2d.a.f.v.a(org.cocos2d.a.f.w.a(org.cocos2d.a.f.h.a(1.2f, 230),
                                                                             org.cocos2d.a.f.u.b(1.2f, 0.9f*scale)),
                                                               org.cocos2d.a.f.w.a(org.cocos2d.a.f.h.a(0.3f, 255),
                                                                             org.cocos2d.a.f.u.b(0.3f, 1.0f*scale)));
        statusNode.a(d.a(sequence));
    }

    public final int getStatus()
    {
        return status;
    }

    /**
     * Does nothing when the status is unchanged, so calling it again with the same value does not
     * restart the marker animation. The new value is stored even when a cached map hides the
     * marker.
     */
    public void setStatus(int a_status)
    {
        if(status != a_status)
        {
            status = a_status;

            // on a cached map only the luck status is shown
            int shownStatus = (GameState.getInstance().isUsingCachedMap() && status != STATUS_LUCK) ? STATUS_NONE : status;

            String effectName = null;
            String imageName = null;
            String animationName = null;
            // At most one of the three names is set. An animation wins over a static image, and
            // both over an effect image; cash and piastres pick their icon from hasPiastres.
            switch (shownStatus)
            {
                case STATUS_NONE        : break;
                case STATUS_CASH        : if(!hasPiastres())
                                              imageName = "money1_low.png";
                                          else
                                              imageName = "money2_green.png";
                                           break;
                case STATUS_BROKEN      : imageName = "damaged.png"; break;
                case STATUS_UPGRADE     : animationName = "upgrade"; break;
                case STATUS_BREAK       : animationName = "break";   break;
                case STATUS_PIASTRES    : if(hasPiastres())
                                              imageName = "money2_yellow.png";
                                          else
                                              imageName = "money1_full.png";
                                          break;
                case STATUS_REPAIR      : animationName = "repair"; break;
                case STATUS_LUCK        : animationName = "luck"; break;
                case STATUS_EVENT       : effectName = "xmas_gift.png"; break;
            }

            // Runs on statusNode before the new frame is applied, including when the new status
            // shows nothing.
            statusNode.U();

            if(animationName != null)
            {
                AnimationCache cache = AnimationCache.getInstance();
                org.cocos2d.g.a_2 animation = cache.getAnimation(animationName);
                org.cocos2d.a.f.a_2 animate = org.cocos2d.a.f.a_2.a(animation);

                // The first animation frame is applied at once, so the marker has a picture before
                // the animation runs.
                org.cocos2d.g.p frame = (org.cocos2d.g.p)animation.c().get(0);
                FrameApplier.applyFrame("status_layer", statusNode, frame);

                statusNode.a(d.a(animate));
                statusVisible = true;
            }
            else if(imageName != null)
            {
                org.cocos2d.g.q cache = org.cocos2d.g.q.a();
                org.cocos2d.g.p frame = cache.c(imageName);

                FrameApplier.applyFrame("status_layer", statusNode, frame);
                statusVisible = true;

                playStatusEffect();
            }
            else if(effectName != null)
            {
                org.cocos2d.g.q cache = org.cocos2d.g.q.a();
                org.cocos2d.g.p frame = cache.c(effectName);

                FrameApplier.applyFrame("status_layer", statusNode, frame);
                statusVisible = true;

                playStatusEffect();
            }
            else
            {
                statusVisible = false;
            }

            // In overview mode the node is updated at once; otherwise setVisible applies
            // statusVisible later.
            if(board.isOverviewMode())
                statusNode.d(statusVisible);
        }
    }

    public boolean canCollectCash()
    {
        // Buildings with no cash income, and those still under construction or in the event state,
        // cannot be collected.
        return cashCost > 0 && state != STATE_ACTIVE && state != STATE_EVENT;
    }

    public boolean isReadyToProfit()
    {
        // Ready only when idle in PROFIT, accrued income has reached the isBlocking threshold and
        // income exists at all.
        return state == STATE_PROFIT && isBlocking() && canCollectCash();
    }

    public boolean isLocked()
    {
        return false;
    }

    public void onTick()
    {

    }

    /**
     * Prefers the data's place entry and falls back to the item name; a non-string place value
     * also falls back.
     */
    public final String getPlaceName()
    {
        String name = null;
        try
        {
            name = (String)data.get("place");
        }
        catch (Exception ignored)
        {
        }

        return name == null ? itemName : name;
    }

    public final String getBaseName()
    {
        return itemName;
    }

    /**
     * Leaving BROKEN lowers the broken-buildings counter and entering BROKEN raises it, so the
     * counter follows how many buildings are broken right now; BROKEN to BROKEN nets zero. The
     * start time is reset on every call, even when the state does not change.
     */
    public void setState(int a_state)
    {
        if(state == STATE_BROKEN)
            AchievementManager.getInstance().addToCounter(-1, "count_broken_buildings");

        oldState = state;
        state = a_state;
        stateStartTime = TimeManager.getCurrentTime();

        String animationName = null;
        switch (state)
        {
            // INACTIVE shows the place animation; every other state except ACTIVE shows the item's
            // own animation.
            case STATE_INACTIVE      :  animationName = getPlaceName(); break;
            case STATE_PROFIT        :  setStatus(STATUS_NONE);
                                        animationName = itemName;  break;
            // With a non-positive construction time the building skips the construction look.
            // updateState is called and the method returns early, so neither the animation nor the
            // lights are updated for this call.
            case STATE_ACTIVE        :  if(getConstructTime() <= 0)
                                        {
                                            updateState();
                                            return;
                                        }
                                        int size = getSize();
                                        // For a size-3 building this yields constructing33.
                                        animationName = String.format("constructing%d%d", size, size); break;

            case STATE_UPGRADING     :  setStatus(STATUS_UPGRADE);
                                        animationName = itemName; break;

            case STATE_DESTROYING    :  setStatus(STATUS_BREAK);
                                        animationName = itemName; break;

            case STATE_BROKEN        :  setStatus(STATUS_BROKEN);
                                        AchievementManager.getInstance().addToCounter(1, "count_broken_buildings");
                                        animationName = itemName;  break;

            case STATE_REPAIRING     :  setStatus(STATUS_REPAIR);
                                        animationName = itemName;break;
            case STATE_EVENT        :   setStatus(STATUS_BROKEN);
                                        animationName = itemName;  break;
        }

        if(animationName != null)
            setAnimationName(animationName);

        // Lights are off only while broken or being torn down, on for every other state.
        if(state == STATE_BROKEN || state == STATE_DESTROYING)
            setLightsVisible(false);
        else
            setLightsVisible(true);
    }

    @Override
    public final boolean isVisible()
    {
        return false;
    }

    /**
     * A non-zero origPrice on a building without money1 is taken to be in the premium currency and
     * is scaled by piastresExchangeRate. Any exception keeps whatever value was read before it, so
     * a missing config value returns the unscaled price.
     */
    private int getOrigPrice()
    {
        int origPrice = 0;
        try
        {
            origPrice = (Integer)data.get("origPrice");

            if(origPrice != 0 && getMoney1() == 0)
            {
                origPrice *= ((Integer)ConfigHolder.getInstance().get("piastresExchangeRate")).intValue();
            }
        }
        catch (Exception ignored)
        {
        }
        return origPrice;
    }

    private int getMoney1()
    {
        // Missing or non-integer entries make the unboxing throw; the catch turns that into 0. The
        // same pattern appears in the other single-value getters.
        int money1 = 0;
        try
        {
            money1 = (Integer)data.get("money1");
        }
        catch (Exception ignored)
        {
        }
        return money1;
    }

    private int getMoney2()
    {
        int money2 = 0;
        try
        {
            money2 = (Integer)data.get("money2");
        }
        catch (Exception ignored)
        {
        }
        return money2;
    }

    /**
     * The initial empty map is replaced by whatever data holds under resources, including null
     * when the key is absent.
     */
    public final HashMap getResources2()
    {

        HashMap resources = new HashMap();
        try
        {
            resources = (HashMap)data.get("resources");
        }
        catch (Exception ignored)
        {
        }

        return resources;
    }

    /**
     * Scales the raw income by the item's discount and rounds; for example 100 times 0.85 gives
     * 85.
     */
    public final int getMoney1Income()
    {
        return Math.round(((float)getMoney1()*GameState.getInstance().getDiscounts().getDiscount(itemName)));
    }

    public final int getMoney2Income()
    {
        return Math.round(((float)getMoney2()*GameState.getInstance().getDiscounts().getDiscount(itemName)));
    }

    /**
     * Checks origPrice, then money1, then money2 times the exchange rate. For example money1 0,
     * money2 10 and a rate of 100 give 1000. A resources entry overrides all of these with
     * baseCost, or with 0 and a log line when baseCost is absent.
     */
    private int getBaseCost()
    {
        int baseCost = getOrigPrice();
        if (baseCost == 0)
            baseCost = getMoney1();

        if (baseCost == 0)
            baseCost = getMoney2()*((Integer)ConfigHolder.getInstance().get("piastresExchangeRate")).intValue();

        if (data.containsKey("resources"))
        {
            if (data.containsKey("baseCost"))
                baseCost = (Integer)data.get("baseCost");
            else
            {
                baseCost = 0;
                Log.e("BaseCost", "Basecost is empty");
            }
        }

        return baseCost;
    }

    private int getExp()
    {
        int exp = 0;
        try
        {
            exp = (Integer)data.get("exp");
        }
        catch (Exception ignored)
        {
        }
        return exp;
    }

    int getLevel()
    {
        int level = 0;
        try
        {
            level = (Integer)data.get("level");
        }
        catch (Exception ignored)
        {
        }
        return level;
    }

    public final int getEnergy()
    {
        int energy = 0;
        try
        {
            energy = (Integer)data.get("energy");
        }
        catch (Exception ignored)
        {
        }
        return energy;
    }

    /**
     * Adds every upgrade already paid for to the purchase price. With money1 1000, upgradeLevel 2,
     * no cost list, getBaseCost 1000 and defaultUpgradeCost 1.5, the upgrade terms are 250*1.5^0 +
     * 250*1.5^1 = 625, for a total of 1625.
     */
    public final int getTotalCost()
    {
        int fullPrice = getMoney1();
        if(fullPrice == 0)
        {
            // Premium-priced buildings use the piastresExchangeRateLuxurity rate here, not the
            // rate used by getBaseCost.
            fullPrice = getMoney2()*((Integer)ConfigHolder.getInstance().get("piastresExchangeRateLuxurity")).intValue();
        }

        double upgradeCost = 0.0;

        int i = 0;

        while(i < upgradeLevel)
        {
            if(upgradeCostList != null && i < upgradeCostList.size())
            {
                upgradeCost += (Integer)upgradeCostList.get(i);
            }
            else
            {
                double k = (Double)ConfigHolder.getInstance().get("defaultUpgradeCost");
                double a = 0.25*getBaseCost();
                upgradeCost += a*Math.pow(k, i);
            }
            ++i;
        }

        // Compound assignment narrows the double sum back into the int, and the cast below
        // truncates again.
        fullPrice += upgradeCost;

        return (int)fullPrice;
    }

    /**
     * Only non-negative base energy grows with upgrades; a negative value is returned unchanged.
     */
    public final int getEnergyTotal()
    {
        int energy = getEnergy();
        if(energy >= 0)
            energy += upgradeLevel*getUpgradeEnergy();

        return energy;
    }

    public final int getState()
    {
        return state;
    }

    private String getPack()
    {
        return (String)data.get("pack");
    }

    /**
     * Premium, present and pack buildings always earn the plain multiplier of 1; the rest use the
     * level-based value from GameState.
     */
    private float getExpMultiplier()
    {
        int money2 = getMoney2();
        boolean isPresent = isPresent();
        int level = getLevel();

        boolean hasPack = getPack() != null && !getPack().equals("") ;

        if(money2 > 0 || isPresent || hasPack)
        {
            return 1.0f;
        }
        else
        {
            return GameState.getInstance().getExpMultiplier(level);
        }
    }

    /**
     * While the tutorial runs, every step except 9 and 10 gets a one-second build. After it,
     * construct_time is divided by the accuracy scale, and a missing entry yields 0.
     */
    private int getConstructTime()
    {
        TutorialManager tm = TutorialManager.getInstance();

        // during the tutorial only steps 9 and 10 use the real construction time
        if(tm.isFinished() || tm.getStep() == 9 || tm.getStep() == 10)
        {
            int constructTime = 0;
            try
            {
                constructTime = (Integer)data.get("construct_time");
            }
            catch (Exception ignored)
            {
            }
            return (int)(constructTime/GameState.getInstance().getAccuracyScale());
        }

        return 1;
    }

    /**
     * Calling this at tutorial step 8 advances the tutorial and returns 1. Any caller, including
     * updateState, getRemainingTime and upgrade, triggers that advance.
     */
    private int getUpgradeTime()
    {
        int time = 0;
        if(TutorialManager.getInstance().getStep() == 8)
        {
            TutorialManager.getInstance().advanceStep();
            time = 1;
        }
        else
        {
            // Per-level time from the list, divided by the accuracy scale.
            if(upgradeTimeList != null && upgradeLevel < upgradeTimeList.size())
            {
                time = (int)((Integer)upgradeTimeList.get(upgradeLevel)/GameState.getInstance().getAccuracyScale());
            }
            else
            {
                // Otherwise half the construction time grows 1.3 times per level; a construction
                // time of 1000 at level 2 gives 0.5*1000*1.69 = 845.
                time = (int) (0.5*getConstructTime() * Math.pow(1.3, upgradeLevel));
            }
        }


        return time;
    }

    private int getDestroyTime()
    {
        return (int)(getConstructTime()*0.5);
    }

    /**
     * Tutorial step 6 forces a one-second cycle. Otherwise positive pay times are divided by the
     * accuracy scale, and zero or negative ones are returned unscaled.
     */
    public final int getRepairTimeBase()
    {
        TutorialManager tm = TutorialManager.getInstance();

        int time = 1;
        if(tm.isFinished() || tm.getStep() != 6)
        {
            time = payTime > 0 ? (int)(payTime/GameState.getInstance().getAccuracyScale()) : payTime;
        }

        return time;
    }

    /**
     * Any unfinished tutorial gives a fixed 3 seconds. Otherwise repair_time_mult, 0.5 by default,
     * scales the cycle time, the result is divided by the accuracy scale once more, and then
     * scaled by the repair-time bonus. With scale 1, a cycle of 3600 and a bonus of -20 this gives
     * 1800*0.8 = 1440.
     */
    private int getRepairTime()
    {
        TutorialManager manager = TutorialManager.getInstance();

        if(!manager.isFinished())
            return 3;

        double mult = 0.0;
        try
        {
            mult = (Double)data.get("repair_time_mult");
        }
        catch (Exception ignored)
        {
        }

        if(mult == 0.0)
            mult = 0.5;

        int baseTime = (int)(mult*getRepairTimeBase());

        if(baseTime > 0)
            baseTime = (int)(baseTime/GameState.getInstance().getAccuracyScale());

        // Compound assignment converts the float product back to int, dropping the fraction.
        baseTime *= (100.0f + GameState.getInstance().getBuildingStats().getBonusTotal("global_repair_time"))/100.0f;

        return baseTime;
    }

    /**
     * Income builds up linearly over the cycle and is clamped to [0,1] of the base. A cycle of
     * 3600 seconds with 1800 elapsed and a base of 200 gives 100. Outside PROFIT, or with a zero
     * cycle or base, it is 0.
     */
    public final int getProfit()
    {
        float totalTime = getRepairTimeBase();
        int rootProfit = getProfitBase();

        if(state == STATE_PROFIT && totalTime > 0.0f && rootProfit > 0)
        {
            float mul = (float)elapsedTime()/totalTime;
            if(mul > 1.0f)
                mul = 1.0f;
            else if(mul < 0.0f)
                mul = 0.0f;

            return (int)(mul*rootProfit);
        }

        return 0;
    }

    /**
     * Integer arithmetic: cashCost 200 with a 10 percent bonus gives 200*110/100 = 220.
     * Premium-currency buildings ignore the profit bonus.
     */
    public final int getProfitBase()
    {
        int profit = cashCost;

        if(!hasPiastres())
            profit = profit*(GameState.getInstance().getBuildingStats().getBonusTotal("global_profit_summ") + 100)/100;

        return profit;
    }

    /**
     * Cached maps are display-only, so no timer advances or callbacks happen there. Each
     * comparison is strict, so a timer finishes only once elapsed time exceeds its length.
     */
    public void updateState()
    {
        if(GameState.getInstance().isUsingCachedMap())
            return;

        switch (state)
        {
            case STATE_INACTIVE:
                break;

            case STATE_ACTIVE:
                if(elapsedTime() > getConstructTime())
                    GameState.getInstance().onConstructionFinished(this);
                break;

            case STATE_PROFIT:

               // Nothing is shown before the 70 percent threshold of isBlocking. Past it, cash
               // buildings show the cash marker, and every building switches to the piastres
               // marker after the full cycle.
               if(isBlocking())
               {
                   if(elapsedTime() > getRepairTimeBase())
                   {
                       setStatus(STATUS_PIASTRES);
                   }
                   else if(!hasPiastres())
                   {
                       setStatus(STATUS_CASH);
                   }
               }

               break;
            case STATE_UPGRADING:
                if(elapsedTime() > getUpgradeTime())
                    GameState.getInstance().onUpgradeFinished(this);

                break;
            case STATE_DESTROYING:
                if(elapsedTime() > getDestroyTime())
                {
                    // The order matters: the state is recorded as destroyed before GameState is
                    // told, and the board item is torn down and marked finished last.
                    setState(STATE_DESTROYED);
                    GameState.getInstance().onBuildingDestroyed(this);
                    destroy();
                    markFinished();
                }
                break;

            case STATE_REPAIRING:
                if(elapsedTime() > getRepairTime())
                    GameState.getInstance().onRepairFinished(this);
        }
    }

    public final double elapsedTime()
    {
        return TimeManager.getCurrentTime() - stateStartTime;
    }

    /**
     * Full length in seconds of the current state, used by remaining-time, speedup and tier
     * calculations; INACTIVE, BROKEN and EVENT give 0.
     */
    private float getRepairSpeedupCostBase()
    {
        float time = 0.0f;

        switch (state)
        {
            case STATE_ACTIVE:
                time = getConstructTime();
                break;
            case STATE_PROFIT:
                time = getRepairTimeBase();
                break;

            case STATE_UPGRADING:
                time = getUpgradeTime();
                break;
            case STATE_DESTROYING:
                time = getDestroyTime();
                break;

            case STATE_REPAIRING:
                time = getRepairTime();
        }

        return time;
    }

    /**
     * Clamped at zero, so a finished timer reports no time left, never a negative value.
     */
    private double getRemainingTime()
    {
        float timeLeft = (float)(getRepairSpeedupCostBase() - (TimeManager.getCurrentTime() - stateStartTime));
        if(timeLeft < 0.0f)
            timeLeft = 0.0f;

        return timeLeft;
    }

    /**
     * Surplus time past the end of construction is carried into the first profit cycle. A
     * 100-second build checked at 130 seconds starts PROFIT 30 seconds in the past.
     */
    public final void finishConstruction()
    {
        double timeDelta = elapsedTime() - getConstructTime();

        setState(STATE_PROFIT);

        if(timeDelta > 0.0)
            stateStartTime -= timeDelta;

        TutorialManager manager = TutorialManager.getInstance();

        // Finishing certain buildings at specific tutorial steps moves the tutorial forward; any
        // other pairing leaves it unchanged.
        if(!manager.isFinished())
        {
            int step = manager.getStep();

            if(step == 4 && itemName.equals("building_motel"))
                manager.advanceStep();
            else if(step == 2 && itemName.equals("building_substation"))
                manager.advanceStep();
            else if(step == 16 && itemName.equals("building_minihotel"))
                manager.advanceStep();
            else if(step == 12 && itemName.equals("building_bar"))
                manager.advanceStep();
        }
    }

    public final int getExpGain()
    {
        return (int)(getExp()* getExpMultiplier());
    }

    /**
     * Cash buildings count as ready at 70 percent of a cycle's income, premium ones only at 100
     * percent. For a base of 100 and no piastres, 70 accrued is enough.
     */
    public boolean isBlocking()
    {
        int income = getProfit();
        int basic = getProfitBase();

        int threshold = (!hasPiastres()) ? (int)(0.7*basic) : basic;
        return income >= threshold && basic > 0;
    }

    /**
     * Uses the collect_exp list when it covers the level; otherwise the table below, with the last
     * value for all higher levels. Level 2 gives 2 and level 9 gives 4.
     */
    private int getLevelSteps(int level)
    {
        if(collectExpList != null && level < collectExpList.size())
        {
            return (Integer)collectExpList.get(level);
        }
        else
        {
            int[] stepNums = {1, 2, 2, 3, 3, 4};

            int size = stepNums.length;
            if(level < size)
                return stepNums[level];
            else
                return stepNums[size - 1];
        }
    }

    public final int getCurrentSteps()
    {
        return getLevelSteps(upgradeLevel);
    }

    /**
     * Runs after a collection. It restarts the profit timer and counts one more payout, then draws
     * a fresh toughness every call: first 7 to 14, then from that value up to 23. With toughness
     * 15, no achievement counter and no breakage bonus, the building breaks on the 16th payout,
     * since 16 > 15.
     */
    public final void breakOrRepair()
    {
        stateStartTime = TimeManager.getCurrentTime();

        ++payCount;

        int toughness = GameUtils.randomInt(7, 14);
        toughness = GameUtils.randomInt(toughness, 23);

        float achieveMultiplier = AchievementManager.getInstance().getCounter("total_repair_decrease")/100.0f;

        // A higher total_repair_decrease counter raises the threshold, so breakage happens later.
        float threshold = toughness*(1.0f + achieveMultiplier);
        if(payCount*((100.0f + GameState.getInstance().getBuildingStats().getBonusTotal("global_breakage_probability"))/100.0f) > threshold && canBreak())
        {
            setState(STATE_BROKEN);
            // Counting restarts only when the building actually breaks.
            payCount = 0;
        }
        else
        {
            setStatus(STATUS_NONE);
        }
    }

    public boolean canBreak()
    {
        return true;
    }

    public boolean isUnderRepair()
    {
        return state == STATE_BROKEN;
    }

    /**
     * Starts from 1.7 times the level-0 steps and adds 0.5 per upgrade past the first. With the
     * default steps of 1, level 0 gives round(1.7) = 2 and level 3 gives round(2.7) = 3.
     */
    public int getRepairMaxLevel()
    {
        float baseLevel = 1.7f*getLevelSteps(0);

        float subtract = 0.5f*(upgradeLevel - 1);
        if(subtract < 0.0f)
            subtract = 0.0f;

        return Math.round(baseLevel + subtract);
    }

    /**
     * A repair_cost_mult of 0 or a missing one falls back to defaultRepairCost. The cost then
     * grows 1.2 times per upgrade and is scaled by the repair-cost bonus percentage.
     */
    public int getRepairCost()
    {
        double repairMult = 0.0;
        try
        {
            repairMult = (Double)data.get("repair_cost_mult");
        }
        catch (Exception ignored)
        {
        }

        if(repairMult == 0.0)
            repairMult = (Double)ConfigHolder.getInstance().get("defaultRepairCost");

        return (int)(repairMult*getBaseCost()*Math.pow(1.2, upgradeLevel)*((100.0f + GameState.getInstance().getBuildingStats().getBonusTotal("global_repair_cost"))/100.0f));
    }

    /**
     * Puts the building into STATE_REPAIRING, whose timer uses getRepairTime.
     */
    public final void startDestroy()
    {
        setState(STATE_REPAIRING);
    }

    /**
     * Leaves the timed STATE_REPAIRING for PROFIT, carrying surplus time just as
     * finishConstruction does. Any call while the tutorial runs advances it one step.
     */
    public final void finishDestroy()
    {
        double timelapse = elapsedTime() - getRepairTime();
        setState(STATE_PROFIT);

        if(timelapse > 0.0)
            stateStartTime -= timelapse;


        if(!TutorialManager.getInstance().isFinished())
            TutorialManager.getInstance().advanceStep();
    }

    @Override
    public boolean isSelectable()
    {
        return state == STATE_PROFIT || state == STATE_BROKEN;
    }

    /**
     * Returns destroy_cost when present, else a quarter of the base cost.
     */
    @Override
    public final int getDepth()
    {
        Object destroy_depth = data.get("destroy_cost");
        if(destroy_depth != null)
            return (Integer)destroy_depth;
        else
            return (int)(0.25*getBaseCost());
    }

    public final int getDestroyRefund()
    {
        return (int)(0.2*getExp()*getExpMultiplier());
    }

    /**
     * Puts the building into STATE_DESTROYING, whose end in updateState removes it from the board.
     */
    public final void startRepair()
    {
        setState(STATE_DESTROYING);
    }

    /**
     * Only one level of history exists, so calling this twice returns to the state before the
     * first call.
     */
    public final void revertState()
    {
        setState(oldState);
    }

    /**
     * Cash or premium income allows 5 upgrades. A building with no such income allows 7 if it
     * gives energy, otherwise none.
     */
    public int getMaxUpgrade()
    {
        if(!hasPiastres() && getProfitBase() <= 0)
            return getEnergy() > 0 ? 7 : 0;
        else
            return 5;
    }

    public boolean canUpgradeNow()
    {
        return state == STATE_PROFIT && upgradeLevel < getMaxUpgrade();
    }

    public final int getUpgradeLevel()
    {
        return upgradeLevel;
    }

    /**
     * Price of the next upgrade only: the list entry for the current level, or a quarter of the
     * base cost times defaultUpgradeCost raised to the level.
     */
    public final int getUpgradeCost()
    {
        double upgradeCost;
        if(upgradeCostList != null && upgradeLevel < upgradeCostList.size())
        {
            upgradeCost = (Integer)upgradeCostList.get(upgradeLevel);
        }
        else
        {
            double k = (Double)ConfigHolder.getInstance().get("defaultUpgradeCost");
            double a = 0.25*getBaseCost();

            upgradeCost = a*Math.pow(k, upgradeLevel);
        }

        return (int)upgradeCost;
    }

    public final int getUpgradeCashBase()
    {
        return (int)(0.1*getExp());
    }

    /**
     * For cash buildings max_cash grows geometrically with the level, e.g. a multiplier of 1.2 at
     * level 2 turns 100 into 144. Premium buildings keep max_cash flat.
     */
    private int calcUpgradeCash(int a_level)
    {
        double worldMult = 1.0;
        if(!hasPiastres())
        {
            double upgradeCashMult = 0.0;
            try
            {
                upgradeCashMult = ((Double)data.get("upgrade_cash")).floatValue();
            }
            catch (Exception ignored)
            {
            }

            if(upgradeCashMult == 0.0)
                upgradeCashMult = ((Double)ConfigHolder.getInstance().get("defaultUpgradeCash")).floatValue();

            worldMult = Math.pow(upgradeCashMult, a_level);
        }

        int maxCash = 0;
        try
        {
            maxCash = (Integer)data.get("max_cash");
        }
        catch (Exception ignored)
        {
        }

        return (int)(worldMult * maxCash);
    }

    private int getUpgradePayTime()
    {
        int payTime = 0;
        try
        {
            payTime = (Integer)data.get("upgrade_pay_time");
        }
        catch (Exception ignored)
        {
        }
        return payTime;
    }

    /**
     * Adds upgrade_pay_time once per level to pay_time; 3600 plus 600 at level 2 gives 4800.
     */
    private int calcPayTime(int a_level)
    {
        float delta = (float)0;
        int upgradePayTime = getUpgradePayTime();

        if(upgradePayTime != 0)
            delta = (float)upgradePayTime*a_level;


        int payTime = 0;
        try
        {
            payTime = (Integer)data.get("pay_time");
        }
        catch (Exception ignored)
        {
        }
        return (int)(payTime + delta);
    }

    private void refreshCash()
    {
        cashCost = calcUpgradeCash(upgradeLevel);
    }

    private void refreshPayTime()
    {
        payTime = calcPayTime(upgradeLevel);
    }

    /**
     * The leftover time is measured before the level goes up, because getUpgradeTime depends on
     * upgradeLevel. Breakage counting restarts at the new level.
     */
    public final void upgrade()
    {
        double timelapse = elapsedTime() - getUpgradeTime();
        upgradeLevel++;
        payCount = 0;

        refreshCash();
        refreshPayTime();

        setState(STATE_PROFIT);
        // Applied after setState so the profit cycle starts as if it began when the upgrade ended.
        stateStartTime -= timelapse;
    }

    public final int getUpgradeEnergy()
    {
        int upgradeEnergy = 0;
        try
        {
            upgradeEnergy = (Integer)data.get("upgrade_energy");
        }
        catch (Exception ignored)
        {
        }
        return upgradeEnergy;
    }

    /**
     * Caps the shift at the remaining time, so a speedup can reach the end of the timer but not
     * pass it; the next updateState call then completes it.
     */
    private void reduceRepairTime(int a_delta)
    {
        int timeLeft = (int)getRemainingTime();
        if(a_delta > timeLeft)
            a_delta = timeLeft;

        stateStartTime -= a_delta;
    }

    public final boolean isStateActive()
    {
        return state == STATE_ACTIVE || state == STATE_UPGRADING || state == STATE_DESTROYING || state == STATE_REPAIRING;
    }

    /**
     * Moves the start one second past the end so the strict comparison in updateState passes, then
     * runs it at once to fire the finish callback.
     */
    public final void speedupRepair()
    {
        stateStartTime -= (getRemainingTime() + 1.0);
        updateState();
    }

    /**
     * Returns the 1-based index of the first threshold above the remaining seconds. 5000 seconds
     * gives tier 3, and anything of 86400 or more gives 11.
     */
    public final int getSpeedupTier()
    {
        int[] tier_seconds = {1800, 3600, 7200, 10800, 14400, 21600, 28800, 43200, 64800, 86400, 86400};

        int timeLeft = (int)getRemainingTime();
        int tiersCount = tier_seconds.length;
        for(int i = 0; i < tiersCount - 1; ++i)
        {
            if(timeLeft < tier_seconds[i])
                return i + 1;
        }

        return tiersCount;
    }

    /**
     * A missing or zero repair_speedup_mult falls back to 0.2.
     */
    private float getRepairSpeedup()
    {
        float repairAdvMult = 0.0f;
        try
        {
            repairAdvMult = ((Double)data.get("repair_speedup_mult")).floatValue();
        }
        catch (Exception ignored)
        {
        }

        if(repairAdvMult == 0.0f)
            repairAdvMult = 0.2f;

        return repairAdvMult;
    }
    /**
     * The cost depends on the state, and every branch grows 5 percent per item level above 1;
     * level 21 doubles it. Repairing a cash building with a base income of 500 at level 1 costs
     * 500*0.2 = 100.
     */
    public final int getRepairSpeedupCost()
    {
        int cost;
        switch(state)
        {
            case STATE_REPAIRING:
                int profit = getProfitBase();
                if(hasPiastres())
                    profit = ((Integer)ConfigHolder.getInstance().get("piastresExchangeRateRepair")).intValue()*profit;

                cost = (int)((int)(profit*getRepairSpeedup())*((getLevel() - 1)/20.0 + 1.0)*1.0);
                break;
            case STATE_UPGRADING:
                cost = (int)(getUpgradeCost()*((getLevel() - 1)/20.0 + 1.0)*0.6);
                break;
            default:
                cost = (int)(getBaseCost()*((getLevel() - 1)/20.0 + 1.0)*0.6);
                break;
        }

        return cost;
    }

    public final int getUpgradeSpeedupCost()
    {
        int cost = 0;
        switch(state)
        {
            case STATE_REPAIRING:
                cost = 0;
                break;
            default:
                cost = (int)(0.05*getExp());
        }
        return cost;
    }

    /**
     * A quarter of the current state's full length, so the saved time scales with the timer and is
     * not a fixed hour.
     */
    private int getSpeedup1h()
    {
        return (int)(0.25f*getRepairSpeedupCostBase());
    }


    public final void speedupOneHour()
    {
        reduceRepairTime(getSpeedup1h());
    }

    /**
     * Same structure as getRepairSpeedupCost with larger factors: 1.7 for repairs and 1.0 for the
     * other states.
     */
    public final int getSpeedup5hCost()
    {
        int cost;
        switch(state)
        {
            case STATE_REPAIRING:
                int profit = getProfitBase();
                if(hasPiastres())
                    profit = ((Integer)ConfigHolder.getInstance().get("piastresExchangeRateRepair")).intValue()*profit;

                cost = (int)((int)(profit*getRepairSpeedup())*((getLevel() - 1)/20.0 + 1.0)*1.7);
                break;
            case STATE_UPGRADING:
                cost = (int)(getUpgradeCost()*((getLevel() - 1)/20.0 + 1.0)*1.0);
                break;
            default:
                cost = (int)(getBaseCost()*((getLevel() - 1)/20.0 + 1.0)*1.0);
                break;
        }

        return cost;
    }

    public final int getRepairRefundCost()
    {
        int cost = 0;
        switch(state)
        {
            case STATE_REPAIRING:
                cost = 0;
                break;
            default:
                cost = (int)(0.1*getExp());
        }
        return cost;
    }

    /**
     * Half of the current state's full length.
     */
    private int getSpeedup5h()
    {
        return (int)(0.5f*getRepairSpeedupCostBase());
    }

    public final void speedupFiveHours()
    {
        reduceRepairTime(getSpeedup5h());
    }

    @Override
    public boolean isDraggable()
    {
        return true;
    }

    /**
     * Localized strings are formatted twice. The first pass inserts HTML that itself contains %d,
     * and the second pass fills in the number. Tier 1, tiers 2 to 4, and tier 5 and up use
     * different texts.
     */
    private void appendSpeedupInfo(StringBuilder builder)
    {
        String format;

        int tier = getSpeedupTier();
        String tierInfo;
        if(tier == 1)
        {
            Resources resources = c.h().b().getResources();
            tierInfo = resources.getString(R.string.speedupInstant1Text);
            tierInfo = String.format(tierInfo, "</b><font color=\"#21007F\">%d</font><b>");
        }
        else if(tier >= 2 && tier <= 4)
        {
            Resources resources = c.h().b().getResources();
            tierInfo = resources.getString(R.string.speedupInstant2_4Text);
            tierInfo = String.format(tierInfo, "</b><font color=\"#21007F\">%d</font><b>");
        }
        else
        {
            Resources resources = c.h().b().getResources();
            tierInfo = resources.getString(R.string.speedupInstant5Text);
            tierInfo = String.format(tierInfo, "</b><font color=\"#21007F\">%d</font><b>");
        }

        tierInfo = String.format(tierInfo, tier);
        builder.append("<b>" + tierInfo + "</b><br>");

        Resources resources = c.h().b().getResources();
        String text = resources.getString(R.string.speedup1HourText);
        text = String.format(text, "</b><font color=\"#21007F\">" + GameUtils.formatClock(getSpeedup1h()) + "</font><b>");
        format = "<b>" + text + "</b> ";
        builder.append(format);

        builder.append("<font color=\"#21007F\">" + getRepairSpeedupCost() + "</font><br>");

        resources = c.h().b().getResources();
        text = resources.getString(R.string.speedup5HoursText);
        text = String.format(text, "</b><font color=\"#21007F\">" + GameUtils.formatClock(getSpeedup5h()) + "</font><b>");
        format = "<b>" + text + "</b> ";
        builder.append(format);

        builder.append("<font color=\"#21007F\">" + getSpeedup5hCost() + "</font><br>");
    }

    /**
     * Unboxes directly, so callers should check hasRepairDecreaser first.
     */
    public final int getRepairDecreaser()
    {
        return (Integer)data.get("repair_decreaser");
    }

    public final Boolean hasRepairDecreaser()
    {
        return data.containsKey("repair_decreaser");
    }

    /**
     * Builds the dialog's HTML for the current state. If a remaining time was computed and has
     * reached zero, a_action is performed before the text is returned.
     */
    public final String buildInfoText(DialogAction a_action)
    {
        StringBuilder builder = new StringBuilder(200);
        String format;

        if(upgradeLevel > 0)
        {
            Resources resources = c.h().b().getResources();
            String level = resources.getString(R.string.upgradeLevelText);
            format = "<b>" + level + "</b> <font color=\"#21007F\">" + upgradeLevel + "/" + getMaxUpgrade() + "</font><br>";
            builder.append(format);
        }

        Integer timeLeft = null;
        int rootCash = getProfitBase();

        switch (state)
        {

            case STATE_ACTIVE:
                    Resources res = c.h().b().getResources();
                    String text = res.getString(R.string.buildingEstimatedText);
                    timeLeft = (int)getRemainingTime();
                    format = "<b>" + text + "</b> <font color=\"#21007F\">" + GameUtils.formatClock(timeLeft) + "</font><br>";
                    builder.append(String.format(format));

                    res = c.h().b().getResources();
                    text = res.getString(R.string.youCanExecuteText);
                    builder.append("<b>" + text + "</b><br>");

                    appendSpeedupInfo(builder);
                break;

            case STATE_PROFIT:
                    if(rootCash > 0)
                    {
                        int profit = getProfit();
                        if (hasPiastres())
                        {
                            Resources resources = c.h().b().getResources();
                            String str = resources.getString(R.string.cashTextMoney2);
                            format = "<b>" + str + "</b> <font color=\"#21007F\">\u20ac" + profit + " / \u20ac" + rootCash + "</font><br>";
                            builder.append(String.format(format));
                        }
                        else
                        {
                            Resources resources = c.h().b().getResources();
                            String str = resources.getString(R.string.cashText);
                            format = "<b>" + str + "</b> <font color=\"#21007F\">$" + profit + " / $" + rootCash + "</font><br>";
                            builder.append(String.format(format));
                        }

                        // getProfit never exceeds getProfitBase, so this always runs when income
                        // exists, and a full cycle reports zero time left.
                        if(profit <= rootCash)
                        {
                            res = c.h().b().getResources();
                            text = res.getString(R.string.cashEstimatedText);
                            timeLeft = (int)getRemainingTime();
                            builder.append("<b>" + text + "</b> <font color=\"#21007F\">");
                            builder.append(GameUtils.formatClock(timeLeft) + "</font><br>");
                        }
                    }

                    int bonuses = getEnergy();

                    if(bonuses > 0)
                    {
                        // Shows the same sum as getEnergyTotal for buildings with positive energy.
                        bonuses += getUpgradeEnergy()*upgradeLevel;

                        Resources resources = c.h().b().getResources();
                        String str = resources.getString(R.string.energyText);
                        format = "<b>" + str + "</b> <font color=\"#21007F\">" + bonuses + "</font><br>";
                        builder.append(format);

                        int on = GameState.getInstance().getUsedEnergy();
                        int offOn = GameState.getInstance().getEnergy();

                        resources = c.h().b().getResources();
                        str = resources.getString(R.string.totalEnergyText);
                        format = "<b>" + str + "</b> <font color=\"#21007F\">" + on + "/" + offOn + "</font><br>";
                        builder.append(String.format(format));
                    }

                    if( upgradeLevel < getMaxUpgrade())
                    {
                        Resources resources = c.h().b().getResources();
                        String str = resources.getString(R.string.canUpgradeText);
                        // Two markup placeholders are inserted first; the final format then fills
                        // in the next level and its price.
                        str = String.format(str, "</b><font color=\"#21007F\">%d</font><b>", "</b><font color=\"#21007F\">%d</font><br>");

                        format = "<b>" + str;
                        builder.append(String.format(format, upgradeLevel + 1, getUpgradeCost()));

                        if(getEnergy() > 0)
                        {
                            res = c.h().b().getResources();
                            text = res.getString(R.string.upgradeEnergyText);
                            text = String.format(text, "</b><font color=\"#21007F\">%d</font><b>");
                            format = "<b>" + text + "</b><br>";
                            builder.append(String.format(format, getUpgradeEnergy(), getUpgradeCashBase()));
                        }
                        else if(hasPiastres())
                        {
                            res = c.h().b().getResources();
                            text = res.getString(R.string.upgradePiastresText);
                            text = String.format(text, "</b><font color=\"#21007F\">%s</font><b>");
                            String strClock = GameUtils.formatClock(Math.abs(getUpgradePayTime()));
                            format = "<b>" + text + "</b><br>";
                            builder.append(String.format(format, strClock, getUpgradeCashBase()));
                        }
                        else
                        {
                            res = c.h().b().getResources();
                            text = res.getString(R.string.upgradeCashText);
                            text = String.format(text, "</b><font color=\"#21007F\">%d</font>");
                            format = "<b>" + text;
                            // Shows the income gain from the next upgrade, the difference between
                            // calcUpgradeCash at the next level and the cached cashCost.
                            builder.append(String.format(format, calcUpgradeCash(upgradeLevel + 1) - cashCost));
                        }
                    }

                    ArrayList bonusList = getBonuses();
                    if(bonusList != null)
                    {

                        Iterator iterator = bonusList.iterator();

                        while(iterator.hasNext())
                        {
                            String bonus = (String)iterator.next();

                            if(bonus.length() > 0)
                            {
                                String bonusText = "bonus_" + bonus + "_text";
                                Resources resources = c.h().b().getResources();
                                // Each bonus id names a string resource bonus_<id>_text and an
                                // entry in the configured bonuses map, and its value is shown
                                // without a sign.
                                int resourceId = resources.getIdentifier(bonusText, "string", c.a.getPackageName());
                                // Doubling %% to %%%% keeps a literal percent sign through both
                                // format passes: %%%% becomes %% and then %.
                                bonusText = resources.getString(resourceId).replace("%%", "%%%%");
                                bonusText = String.format(bonusText, "</b><font color=\"#21007F\">%d</font>");

                                HashMap bonuses1 = (HashMap)ConfigHolder.getInstance().get("bonuses");
                                HashMap bonusString = (HashMap)bonuses1.get(bonus);
                                int value = (Integer)bonusString.get("value");

                                format = "<b>" + bonusText + "<br>";
                                builder.append(String.format(format, Math.abs(value)));
                            }
                        }
                    }
                 break;
            default:
            {
                switch(state)
                {
                case STATE_UPGRADING:
                    res = c.h().b().getResources();
                    text = res.getString(R.string.upgradeEstimatedText);
                    timeLeft = (int)getRemainingTime();
                    format = "<b>" + text + "</b><font color=\"#21007F\">" + GameUtils.formatClock(timeLeft) + "</font><br>";
                    builder.append( String.format(format));

                    res = c.h().b().getResources();
                    text = res.getString(R.string.youCanExecuteText);
                    builder.append("<b>" + text + "</b><br>");
                    appendSpeedupInfo(builder);
                    break;
                case STATE_BROKEN:
                    res = c.h().b().getResources();
                    text = res.getString(R.string.needRepairText);
                    builder.append("<b>" + text + "</b><br>");

                    res = c.h().b().getResources();
                    text = res.getString(R.string.repairCostText);
                    text = String.format(text, "</b><font color=\"#21007F\">%s</font><b>", "</b><font color=\"#21007F\">%s</font><br>");
                    format = "<b>" + text;
                    builder.append(String.format(format, getRepairCost(), GameUtils.formatClock(getRepairTime())));
                    break;
                case STATE_DESTROYING:
                    res = c.h().b().getResources();
                    text = res.getString(R.string.destroyEstimatedText);
                    timeLeft = (int)getRemainingTime();
                    format = "<b>" + text + "</b> <font color=\"#21007F\">" + GameUtils.formatClock(timeLeft) + "</font><br>";
                    builder.append(String.format(format));

                    res = c.h().b().getResources();
                    text = res.getString(R.string.youCanExecuteText);
                    builder.append("<b>" + text + "</b><br>");
                    appendSpeedupInfo(builder);
                    break;
                case STATE_REPAIRING:
                    res = c.h().b().getResources();
                    text = res.getString(R.string.repairEstimatedText);
                    timeLeft = (int)getRemainingTime();
                    format = "<b>" + text + "</b> <font color=\"#21007F\">" + GameUtils.formatClock(timeLeft) + "</font><br>";
                    builder.append(String.format(format));

                    res = c.h().b().getResources();
                    text = res.getString(R.string.youCanExecuteText);
                    builder.append("<b>" + text + "</b><br>");
                    appendSpeedupInfo(builder);
                // The repairing case has no break and runs into these empty labels, which add
                // nothing.
                case STATE_ACTIVE:
                case STATE_INACTIVE:
                default:
                }
            }
        }

        if(timeLeft != null && timeLeft <= 0)
            a_action.perform();

        return builder.toString();
    }

    public final ArrayList getCells()
    {
        return cells;
    }

    /**
     * Marks the whole size-by-size footprint starting at the item's cell, after clearing any
     * earlier highlight.
     */
    public final void highlight(int a_color)
    {
        highlighted = true;
        int itemSize = getSize();

        clearCells();
        highlightCells = new ArrayList(itemSize*itemSize);

        for (int x=0; x<itemSize; ++x)
        {
            for (int y=0; y<itemSize; ++y)
            {
                int X = cell.x + x;
                int Y = cell.y + y;

                addCell(X, Y, a_color);
            }
        }
    }

    /**
     * The keys must match those read in loadState; paytimes, state and status are stored as boxed
     * ints, the start time as a Double.
     */
    public HashMap saveState()
    {
        HashMap m = new HashMap();
        m.put("name", itemName);
        m.put("x", cell.x);
        m.put("y", cell.y);
        m.put("state", state);
        m.put("paytimes", payCount);

        m.put("statestarttime", Double.valueOf(stateStartTime));
        m.put("upgradelevel", upgradeLevel);
        m.put("status", status);
        m.put("flipped", flipped);
        m.put("oldstate", oldState);
        m.put("uniq", uniqueId);

        return m;
    }

    /**
     * Order matters. setState comes first, so the saved oldState, status and start time can then
     * overwrite what it sets. upgradeLevel is restored before the caches are refreshed, and the
     * move comes last.
     */
    public void loadState(HashMap state)
    {
        if ((Boolean)state.get("flipped"))
            flip();

        Object uniq = state.get("uniq");
        if (uniq != null)
        {
            // The id may come back as Long or Integer and both are accepted; any other type keeps
            // the constructor's random id.
            if (uniq instanceof Long)
                uniqueId = (Long)uniq;
            else if(uniq instanceof Integer)
                uniqueId = ((Integer)uniq).intValue();
        }

        setState((Integer)state.get("state"));

        if(state.containsKey("oldstate"))
        {
            try
            {
                oldState = (Integer)state.get("oldstate");
            }
            catch (Exception ignored)
            {
            }
        }

        setStatus((Integer)state.get("status"));
        payCount = (Integer)state.get("paytimes");

        // Only Double or Integer values replace the start time; anything else keeps the time
        // setState just recorded.
        Object stateStartTimeStr = state.get("statestarttime");
        if (stateStartTimeStr instanceof Double)
            stateStartTime = ((Double)stateStartTimeStr).doubleValue();

        if (stateStartTimeStr instanceof Integer)
            stateStartTime = ((Integer)stateStartTimeStr).intValue();

        upgradeLevel = (Integer)state.get("upgradelevel");

        refreshCash();
        refreshPayTime();

        moveTo((Integer)state.get("x"), (Integer)state.get("y"));
    }

    public boolean isVisible2()
    {
        return true;
    }

    public final boolean hasBuilding()
    {
        return data.containsKey("building");
    }

    private boolean hasMoney2()
    {
        return getMoney2() > 0;
    }

    /**
     * A premium building is a building entry with positive money2; isBuildingCash is the
     * complementary test.
     */
    public final boolean isBuildingPiastres()
    {
        return hasBuilding() && hasMoney2();
    }

    public final boolean isBuildingCash()
    {
        return hasBuilding() && !hasMoney2();
    }

    public final boolean isPlant()
    {
        return data.containsKey("plant");
    }

    public final boolean isMonument()
    {
        return data.containsKey("monument");
    }

    public final boolean isChair()
    {
        return data.containsKey("chair");
    }

    private boolean hasEnergy()
    {
        return getEnergy() > 0;
    }

    public final boolean isPresent()
    {
        return data.containsKey("present");
    }

    public final void placeAt(int a_x, int a_y)
    {
        placeAtWith(0, a_x, a_y, null);
    }

    public final void placeAtWith(int a_flags, int a_x, int a_y, String a_animation)
    {
        board.showRewardAtBuilding(this, a_flags, a_x, a_y, a_animation);
    }

    public final org.cocos2d.m.e getPosition()
    {
        return statusNode.J();
    }

    @Override
    public final int getSpan()
    {
        return ((Integer)data.get("region")).intValue();
    }

    /**
     * Animation frame count grows slowly with the profit cycle: 3600 seconds gives ceil(80^0.45 -
     * 3.65), about ceil(3.53) = 4. A zero cycle gives ceil(0.2) = 1, and anything not positive is
     * raised to 1.
     */
    public final int getUpgradeFrames()
    {
        float upgradeTime = getRepairTimeBase();

        int frames = (int)Math.ceil(Math.pow(upgradeTime/60.0f + 20, 0.44999998807907104f) - 3.6500000953674316f);
        if(frames <= 0)
            frames = 1;

        return frames;
    }

    /**
     * Energy, a decoration entry, or a region value of 2 or 4 is enough.
     */
    public final boolean isDecorative()
    {
        return hasEnergy() || data.containsKey("decoration") || getSpan() == 2 || getSpan() == 4;
    }


    public final ArrayList getBonuses()
    {
        return data.get("bonuses") != null ? (ArrayList)data.get("bonuses"): null;
    }

    /**
     * After the base flip, each neighbour cell's x and y are swapped in place, so the ring is
     * mirrored along with the building.
     */
    @Override
    public final void flip()
    {
        super.flip();
        if(cells != null)
        {
            Iterator iterator = cells.iterator();

            while(iterator.hasNext())
            {
                IntPoint cell = (IntPoint)iterator.next();
                int tmp = cell.x;
                cell.x = cell.y;
                cell.y = tmp;
            }
        }

    }

    /**
     * The tutorial listener is removed before the item is torn down, so no events reach a
     * destroyed building.
     */
    @Override
    public final void destroy()
    {
        if(this.tutorialListener != null)
            EventManager.getInstance().removeObserver(this.tutorialListener);

        statusNode.e(true);
        super.destroy();
    }

    @Override
    protected final void applyDepth(org.cocos2d.m.e a_depth)
    {
        // Checked because applyDepth can run before the constructor has created statusNode.
        if(statusNode != null)
            statusNode.a(a_depth.a + offset.a, a_depth.b + offset.b);

        super.applyDepth(a_depth);
    }

    @Override
    public final void setVisible(boolean a_visible)
    {
        // Showing the building restores the marker only if a status is drawn; hiding always passes
        // false.
        if(a_visible)
            statusNode.d(statusVisible);
        else
            statusNode.d(a_visible);

        super.setVisible(a_visible);
    }

    public final void resetStateTime()
    {
        stateStartTime = TimeManager.getCurrentTime();
    }

    /**
     * Free means idle in PROFIT with no energy, and either no catalog entry or one without
     * bonuses.
     */
    public boolean isFree()
    {
        if(state == STATE_PROFIT && !hasEnergy())
        {
            HashMap catalogData =  BuildingCatalog.getInstance().getBuildingInfo(itemName);
            return (catalogData != null ? !catalogData.containsKey("bonuses") : true);
        }
        else
        {
            return false;
        }
    }

    public HashMap getDrop()
    {
        return (HashMap)data.get("drop");
    }

    public int getClickSound()
    {
        return R.raw.click_to_collect_profit;
    }
}
