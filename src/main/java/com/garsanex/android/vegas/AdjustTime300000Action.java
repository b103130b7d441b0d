package com.garsanex.android.vegas;

/**
 * Menu entry that passes 300000 to CheatMenu.adjustTime when chosen.
 */
final class AdjustTime300000Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.adjustTime(300000);
    }
}
