package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat3700 when chosen.
 */
final class Access3700Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat3700();
    }
}
