package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.postVkAchievementTest when chosen.
 */
final class Access1000Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.postVkAchievementTest();
    }
}
