package com.garsanex.android.vegas;

/**
 * Menu entry that passes 10000 to CheatMenu.addMoney2 when chosen.
 */
final class AdjustBy10000bAction implements Callback {
    @Override
    public void execute() {
        CheatMenu.addMoney2(10000);
    }
}
