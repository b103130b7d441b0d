package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.addEnergy when chosen.
 */
final class Access2000Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.addEnergy();
    }
}
