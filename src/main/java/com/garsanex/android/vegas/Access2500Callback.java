package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.startXmas when chosen.
 */
final class Access2500Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.startXmas();
    }
}
