package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.showTimeCheats when chosen.
 */
final class Access1900Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.showTimeCheats();
    }
}
