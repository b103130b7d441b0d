package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat1100 when chosen.
 */
final class Access1100Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat1100();
    }
}
