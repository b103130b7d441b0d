package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.startPatricksDay when chosen.
 */
final class Access2700Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.startPatricksDay();
    }
}
