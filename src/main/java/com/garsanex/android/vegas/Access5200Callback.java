package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat5200 when chosen.
 */
final class Access5200Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat5200();
    }
}
