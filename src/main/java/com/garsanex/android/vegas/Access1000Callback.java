package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat1000 when chosen.
 */
final class Access1000Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat1000();
    }
}
