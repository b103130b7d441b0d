package com.garsanex.android.vegas;

/**
 * Menu entry that passes 10 to CheatMenu.addMoney2 when chosen.
 */
final class AdjustBy10Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.addMoney2(10);
    }
}
