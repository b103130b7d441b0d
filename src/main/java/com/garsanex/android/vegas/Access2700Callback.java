package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat2700 when chosen.
 */
final class Access2700Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat2700();
    }
}
