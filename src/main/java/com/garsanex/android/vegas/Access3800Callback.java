package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat3800 when chosen.
 */
final class Access3800Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat3800();
    }
}
