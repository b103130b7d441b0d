package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.giveXmasTree when chosen.
 */
final class Access2800Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.giveXmasTree();
    }
}
