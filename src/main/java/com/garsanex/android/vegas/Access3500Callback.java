package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat3500 when chosen.
 */
final class Access3500Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat3500();
    }
}
