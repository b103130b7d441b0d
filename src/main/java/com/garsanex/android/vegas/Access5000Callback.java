package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat5000 when chosen.
 */
final class Access5000Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat5000();
    }
}
