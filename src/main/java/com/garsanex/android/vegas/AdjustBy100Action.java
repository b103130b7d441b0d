package com.garsanex.android.vegas;

/**
 * Menu entry that passes 100 to CheatMenu.addMoney2 when chosen.
 */
final class AdjustBy100Action implements Callback {
    @Override
    public void execute() {
        CheatMenu.addMoney2(100);
    }
}
