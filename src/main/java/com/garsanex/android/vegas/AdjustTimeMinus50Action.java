package com.garsanex.android.vegas;

/**
 * Menu entry that passes -50 to CheatMenu.adjustTime when chosen.
 */
final class AdjustTimeMinus50Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.adjustTime(-50);
    }
}
