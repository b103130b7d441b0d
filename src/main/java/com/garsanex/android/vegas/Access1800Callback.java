package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat1800 when chosen.
 */
final class Access1800Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat1800();
    }
}
