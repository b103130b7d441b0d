package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat2500 when chosen.
 */
final class Access2500Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat2500();
    }
}
