package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.giveHalloweenGifts when chosen.
 */
final class Access3800Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.giveHalloweenGifts();
    }
}
