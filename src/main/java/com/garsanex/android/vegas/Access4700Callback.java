package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat4700 when chosen.
 */
final class Access4700Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat4700();
    }
}
