package com.garsanex.android.vegas;

/**
 * Menu entry that passes 300000 to CheatMenu.addExperience when chosen.
 */
final class AdjustTime300000Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.addExperience(300000);
    }
}
