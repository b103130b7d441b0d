package com.garsanex.android.vegas;

/**
 * Menu entry that passes 100 to CheatMenu.adjustLevel when chosen.
 */
final class AdjustBy100Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.adjustLevel(100);
    }
}
