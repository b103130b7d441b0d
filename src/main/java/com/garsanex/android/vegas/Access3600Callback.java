package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.giveValentinePack when chosen.
 */
final class Access3600Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.giveValentinePack();
    }
}
