package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat2800 when chosen.
 */
final class Access2800Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat2800();
    }
}
