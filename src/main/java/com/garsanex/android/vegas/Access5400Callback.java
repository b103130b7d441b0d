package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat5400 when chosen.
 */
final class Access5400Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat5400();
    }
}
