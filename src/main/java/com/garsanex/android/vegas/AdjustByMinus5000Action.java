package com.garsanex.android.vegas;

/**
 * Menu entry that passes -5000 to CheatMenu.adjustMoney when chosen.
 */
final class AdjustByMinus5000Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.adjustMoney(-5000);
    }
}
