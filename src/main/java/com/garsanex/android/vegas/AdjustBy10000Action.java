package com.garsanex.android.vegas;

/**
 * Menu entry that passes 10000 to CheatMenu.addMoney1 when chosen.
 */
final class AdjustBy10000Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.addMoney1(10000);
    }
}
