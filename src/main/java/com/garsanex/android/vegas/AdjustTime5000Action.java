package com.garsanex.android.vegas;

/**
 * Menu entry that passes 5000 to CheatMenu.addExperience when chosen.
 */
final class AdjustTime5000Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.addExperience(5000);
    }
}
