package com.garsanex.android.vegas;

/**
 * Menu entry that passes 5000 to CheatMenu.adjustTime when chosen.
 */
final class AdjustTime5000Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.adjustTime(5000);
    }
}
