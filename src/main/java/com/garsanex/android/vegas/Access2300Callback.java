package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.startHalloween when chosen.
 */
final class Access2300Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.startHalloween();
    }
}
