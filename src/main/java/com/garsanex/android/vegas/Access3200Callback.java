package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.sendFullSave when chosen.
 */
final class Access3200Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.sendFullSave();
    }
}
