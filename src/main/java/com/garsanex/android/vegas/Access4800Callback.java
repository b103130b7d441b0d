package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.showMoneyCheats when chosen.
 */
final class Access4800Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.showMoneyCheats();
    }
}
