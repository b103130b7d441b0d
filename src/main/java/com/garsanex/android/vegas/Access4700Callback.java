package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.showEventCheats when chosen.
 */
final class Access4700Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.showEventCheats();
    }
}
