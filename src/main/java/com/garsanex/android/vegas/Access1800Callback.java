package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.gainNextLevel when chosen.
 */
final class Access1800Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.gainNextLevel();
    }
}
