package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat2100 when chosen.
 */
final class Access2100Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat2100();
    }
}
