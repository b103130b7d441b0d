package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.showExpCheats when chosen.
 */
final class Access4900Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.showExpCheats();
    }
}
