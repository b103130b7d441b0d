package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.breakAllBuildings when chosen.
 */
final class Access3900Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.breakAllBuildings();
    }
}
