package com.garsanex.android.vegas;

/**
 * Menu entry that passes 1000000 to CheatMenu.adjustMoney when chosen.
 */
final class AdjustBy1000000Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.adjustMoney(1000000);
    }
}
