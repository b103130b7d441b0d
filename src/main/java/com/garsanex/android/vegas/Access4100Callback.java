package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.showResourceCheats when chosen.
 */
final class Access4100Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.showResourceCheats();
    }
}
