package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.giveXmasPack when chosen.
 */
final class Access3500Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.giveXmasPack();
    }
}
