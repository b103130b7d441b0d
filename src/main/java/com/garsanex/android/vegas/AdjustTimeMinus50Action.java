package com.garsanex.android.vegas;

/**
 * Menu entry that passes -50 to CheatMenu.addExperience when chosen.
 */
final class AdjustTimeMinus50Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.addExperience(-50);
    }
}
