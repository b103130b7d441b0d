package com.garsanex.android.vegas;

/**
 * Menu entry that passes -5000 to CheatMenu.addMoney1 when chosen.
 */
final class AdjustByMinus5000Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.addMoney1(-5000);
    }
}
