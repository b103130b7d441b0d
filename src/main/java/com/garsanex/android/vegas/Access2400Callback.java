package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat2400 when chosen.
 */
final class Access2400Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat2400();
    }
}
