package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.unlockAllAchievements when chosen.
 */
final class Access5100Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.unlockAllAchievements();
    }
}
