package com.garsanex.android.vegas;

/**
 * Menu entry that passes 10 to CheatMenu.adjustLevel when chosen.
 */
final class AdjustBy10Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.adjustLevel(10);
    }
}
