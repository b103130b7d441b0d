package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat3300 when chosen.
 */
final class Access3300Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat3300();
    }
}
