package com.garsanex.android.vegas;

/**
 * Menu entry that passes 1000 to CheatMenu.addMoney2 when chosen.
 */
final class AdjustBy1000bAction implements Callback {
    @Override
    public void execute() {
        CheatMenu.addMoney2(1000);
    }
}
