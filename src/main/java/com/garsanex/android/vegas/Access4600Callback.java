package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat4600 when chosen.
 */
final class Access4600Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat4600();
    }
}
