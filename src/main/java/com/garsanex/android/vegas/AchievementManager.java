/*
 * Tracks the highest level of each configured achievement that the player has earned, together
 * with the named counters that drive them. The constructor builds an index from counter name to
 * achievement ids out of the config. Each change to a counter through add, set or reset rechecks
 * every achievement in that counter's index. Any level whose threshold value the counter now
 * reaches is awarded, and the listener is told the id and level. Earned levels and counter values
 * round-trip through getSaveData and loadState, and the query methods build sorted id lists and
 * progress maps for display.
 */
package com.garsanex.android.vegas;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public final class AchievementManager {
    /**
     * Created eagerly at class load, so the achievement config must be available by the time the
     * class is first used.
     */
    private static AchievementManager instance = new AchievementManager();
    private ValueCallback listener;
    private ResourceCounter counters = new ResourceCounter();
    /**
     * Maps achievement id to the highest earned level as an Integer; an absent id means no level
     * is earned yet.
     */
    HashMap achievements = new HashMap(10);
    private HashMap config;
    // counter name -> ids of the achievements driven by that counter
    private HashMap counterIndex = new HashMap();

    public static AchievementManager getInstance() {
        return instance;
    }

    public final void setListener(ValueCallback listener) {
        this.listener = listener;
    }

    /**
     * An achievement whose config has no counter, or whose counter entry is not a String, stays
     * out of the index and so is never awarded by counter changes.
     */
    public AchievementManager() {
        this.config = ConfigManager.getInstance().getAchievements();
        Iterator iterator = this.config.keySet().iterator();

        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            HashMap info = (HashMap) this.config.get(id);
            String counterName = null;

            try {
                counterName = (String) info.get("counter");
            } catch (Exception e) {
            }

            if (counterName != null) {
                HashSet ids = (HashSet) this.counterIndex.get(counterName);
                if (ids == null) {
                    ids = new HashSet(3);
                    this.counterIndex.put(counterName, ids);
                }

                ids.add(id);
            }
        }

    }

    /**
     * Clears counters and earned levels but keeps the config and the counter index.
     */
    public final void reset() {
        this.counters.clear();
        if (this.achievements != null) {
            this.achievements.clear();
        }

    }

    public final HashMap getSaveData() {
        HashMap data = new HashMap();
        data.put("achievements", this.achievements);
        data.put("counters", this.counters.getValues());
        return data;
    }

    /**
     * Expects the map shape written by getSaveData, with achievements and counters keys; the
     * earned map is replaced by the saved map itself.
     */
    public final void loadState(HashMap data) {
        this.achievements = (HashMap) data.get("achievements");
        this.counters.setValues((HashMap) data.get("counters"));
    }

    public final int getLevelCount(String id) {
        // Each achievement's config holds its levels as an ArrayList under the key array, indexed
        // from 0.
        return ((ArrayList) this.getAchievementInfo(id).get("array")).size();
    }

    public static String getImageName(String id) {
        // For example, the id poker gives poker.png.
        return String.format("%s.png", id);
    }

    /**
     * Stores a level only when it is above the earned one, or when none is earned, so a lower
     * level never overwrites a higher one. With level 2 earned, awarding 1 or 2 does nothing,
     * while awarding 3 stores 3 and notifies the listener.
     */
    private void awardAchievement(String id, int level) {
        if (!this.isAchievedAt(id, level)) {
            this.achievements.put(id, level);
            Log.i("new achievement", id);
            if (this.listener != null) {
                this.listener.accept(id, level);
            }
        }

    }

    /**
     * Awards each achievement's final level directly; an achievement with 4 levels gets level 3
     * without passing through the lower ones.
     */
    public final void awardAllLast() {
        ArrayList ids = this.getAchievementIds();
        Iterator iterator = ids.iterator();

        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            int lastLevel = this.getLevelCount(id) - 1;
            this.awardAchievement(id, lastLevel);
        }

    }

    /**
     * Walks all ids in sorted order, skipping the id achievements and any id whose not_count is
     * YES. Each remaining achievement is awarded every level from 0 upward, so the listener hears
     * each level not yet earned in turn.
     */
    public final void awardCounted() {
        ArrayList ids = this.getAchievementIds();
        Iterator iterator = ids.iterator();

        while (true) {
            while (true) {
                String id;
                HashMap info;
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }

                    id = (String) iterator.next();
                    info = this.getAchievementInfo(id);
                } while (id.equals("achievements"));

                if (!info.containsKey("not_count") || !info.get("not_count").equals("YES")) {
                    int levelCount = this.getLevelCount(id);

                    for (int level = 0; level < levelCount; ++level) {
                        this.awardAchievement(id, level);
                    }
                }
            }
        }
    }

    public final HashMap getAchievementInfo(String id) {
        return (HashMap) this.config.get(id);
    }

    /**
     * Returns the config map of one level, with levels indexed from 0.
     */
    public final HashMap getLevel(String id, int level) {
        return (HashMap) ((ArrayList) ((HashMap) this.config.get(id)).get("array")).get(level);
    }

    public final boolean isAchieved(String id) {
        return this.achievements.containsKey(id);
    }

    /**
     * True when the earned level is at or above the given level; with 2 earned, levels 0, 1 and 2
     * all count as achieved.
     */
    private boolean isAchievedAt(String id, int level) {
        Integer earnedLevel = (Integer) this.achievements.get(id);
        boolean achieved;
        if (earnedLevel != null) {
            achieved = earnedLevel >= level;
        } else {
            achieved = false;
        }

        return achieved;
    }

    /**
     * Awards, in sorted id order, every level whose value threshold the counter's current value
     * meets and that is above the earned level. Levels are tried from 0 upward and stored one at a
     * time. With thresholds 10, 50 and 100 and a value of 60, levels 0 and 1 are stored and the
     * listener is called twice.
     */
    private void checkCounterAchievements(String counterName) {
        int value = this.counters.get(counterName);
        HashSet ids = (HashSet) this.counterIndex.get(counterName);
        if (ids != null) {
            ArrayList awarded = new ArrayList(10);
            String[] sortedIds = new String[ids.size()];
            ids.toArray(sortedIds);
            // Uses the same comparator as the public id lists, so awards and listener calls come
            // in the same order as the displayed ids.
            Arrays.sort(sortedIds, new ItemOrderComparator(this, (byte) 0));

            for (String id : sortedIds) {
                ArrayList levels = (ArrayList) this.getAchievementInfo(id).get("array");
                Integer.valueOf(0);

                for (int level = 0; level < levels.size(); ++level) {
                    HashMap levelInfo = (HashMap) levels.get(level);
                    // The threshold is unboxed from an Integer, so each level map needs a value
                    // entry.
                    if (!this.isAchievedAt(id, level) && value >= (Integer) levelInfo.get("value")) {
                        this.achievements.put(id, level);
                        awarded.add(id);
                        if (this.listener != null) {
                            this.listener.accept(id, level);
                        }
                    }
                }
            }

            if (this.listener != null) {
            }
        }

    }

    /**
     * Every counter change is followed at once by a check of the achievements indexed under that
     * counter.
     */
    public final void addToCounter(int amount, String counterName) {
        this.counters.add(amount, counterName);
        this.checkCounterAchievements(counterName);
    }

    public final void setCounter(int value, String counterName) {
        this.counters.set(value, counterName);
        this.checkCounterAchievements(counterName);
    }

    public final void resetCounter(String counterName) {
        this.counters.resetIfNegative(counterName);
        this.checkCounterAchievements(counterName);
    }

    public final int getCounter(String counterName) {
        return this.counters.get(counterName);
    }

    /**
     * Returns a new sorted list, so callers may change it without touching the config.
     */
    public final ArrayList getAchievementIds() {
        String[] ids = new String[this.config.size()];
        ids = (String[]) this.config.keySet().toArray(ids);
        Arrays.sort(ids, new ItemOrderComparator(this, (byte) 0));
        return new ArrayList(Arrays.asList(ids));
    }

    /**
     * Builds a display map in which curValue is the counter capped at the final level's threshold;
     * a counter at 130 with a last threshold of 100 reports 100. medalsEarned is the earned level
     * index, or -1 when nothing is earned.
     */
    public final HashMap getProgress(String id) {
        HashMap info = this.getAchievementInfo(id);
        HashMap progress = new HashMap(10);
        progress.put("name", id);
        ArrayList levels = (ArrayList) this.getAchievementInfo(id).get("array");
        HashMap lastLevel = (HashMap) levels.get(levels.size() - 1);
        int maxValue = (Integer) lastLevel.get("value");
        progress.put("maxValue", maxValue);
        progress.put("hideprogress", false);
        String counterName = (String) info.get("counter");
        int curValue = this.counters.get(counterName);
        if (curValue <= maxValue) {
            progress.put("curValue", curValue);
        } else {
            progress.put("curValue", maxValue);
        }

        Integer medalsEarned = (Integer) this.achievements.get(id);
        if (medalsEarned != null) {
            progress.put("medalsEarned", medalsEarned);
        } else {
            progress.put("medalsEarned", -1);
        }

        String format = (String) info.get("format");
        if (format != null) {
            progress.put("format", format);
        }

        return progress;
    }

    /**
     * A sorted copy of the ids that have any earned level.
     */
    public final ArrayList getEarnedIds() {
        String[] ids = new String[this.achievements.size()];
        ids = (String[]) this.achievements.keySet().toArray(ids);
        Arrays.sort(ids, new ItemOrderComparator(this, (byte) 0));
        return new ArrayList(Arrays.asList(ids));
    }

    public final ArrayList getUnearnedIds() {
        ArrayList ids = this.getAchievementIds();
        ArrayList unearned = new ArrayList();
        Iterator iterator = ids.iterator();

        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            if (!this.achievements.containsKey(id)) {
                unearned.add(id);
            }
        }

        return unearned;
    }


    /**
     * Sums the level counts over every configured achievement, which is the largest total
     * getTotalMedals can return.
     */
    public final int getTotalLevels() {
        int total = 0;
        Iterator iterator = this.config.keySet().iterator();

        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            total += instance.getLevelCount(id);
        }

        return total;
    }

    /**
     * Adds the earned index plus one for each achievement. An unearned achievement adds 0, and one
     * earned at level 2 adds 3.
     */
    public final int getTotalMedals() {
        int total = 0;
        Iterator iterator = this.config.keySet().iterator();

        while (iterator.hasNext()) {
            String id = (String) iterator.next();
            int medalsEarned = (Integer) instance.getProgress(id).get("medalsEarned");
            total += medalsEarned + 1;
        }

        return total;
    }

    public final HashMap getCounters() {
        return this.counters.getValues();
    }

    /**
     * Returns the live map rather than a copy, so a caller's changes alter the earned state.
     */
    public final HashMap getAchievements() {
        return this.achievements;
    }

}
