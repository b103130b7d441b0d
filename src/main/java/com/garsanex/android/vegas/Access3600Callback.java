package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat3600 when chosen.
 */
final class Access3600Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat3600();
    }
}
