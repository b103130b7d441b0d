package com.garsanex.android.vegas;

/**
 * Menu entry that passes 1000 to CheatMenu.addMoney1 when chosen.
 */
final class AdjustBy1000Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.addMoney1(1000);
    }
}
