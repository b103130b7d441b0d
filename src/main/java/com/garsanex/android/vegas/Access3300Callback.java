package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.loadSaveFromSdcard when chosen.
 */
final class Access3300Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.loadSaveFromSdcard();
    }
}
