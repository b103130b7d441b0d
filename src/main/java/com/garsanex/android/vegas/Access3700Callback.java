package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.givePatricksPack when chosen.
 */
final class Access3700Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.givePatricksPack();
    }
}
