package com.garsanex.android.vegas;

/**
 * Menu entry that passes 1000 to CheatMenu.adjustTime when chosen.
 */
final class AdjustTime1000Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.adjustTime(1000);
    }
}
