package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.addAchievementTime when chosen.
 */
final class Access5400Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.addAchievementTime();
    }
}
