package com.garsanex.android.vegas;

/**
 * Menu entry that passes 1 to CheatMenu.addMoney2 when chosen.
 */
final class AdjustBy1Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.addMoney2(1);
    }
}
