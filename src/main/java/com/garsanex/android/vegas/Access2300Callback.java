package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat2300 when chosen.
 */
final class Access2300Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat2300();
    }
}
