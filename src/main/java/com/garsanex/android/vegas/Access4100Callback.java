package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat4100 when chosen.
 */
final class Access4100Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat4100();
    }
}
