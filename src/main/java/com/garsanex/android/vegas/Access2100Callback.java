package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.resetChestTime when chosen.
 */
final class Access2100Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.resetChestTime();
    }
}
