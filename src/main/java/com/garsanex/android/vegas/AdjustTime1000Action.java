package com.garsanex.android.vegas;

/**
 * Menu entry that passes 1000 to CheatMenu.addExperience when chosen.
 */
final class AdjustTime1000Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.addExperience(1000);
    }
}
