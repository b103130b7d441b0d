package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.unlockAllCommonAchievements when chosen.
 */
final class Access5200Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.unlockAllCommonAchievements();
    }
}
