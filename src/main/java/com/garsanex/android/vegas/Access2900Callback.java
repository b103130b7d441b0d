package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.giveNewBuildings when chosen.
 */
final class Access2900Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.giveNewBuildings();
    }
}
