package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.showFriendlinessCheats when chosen.
 */
final class Access4600Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.showFriendlinessCheats();
    }
}
