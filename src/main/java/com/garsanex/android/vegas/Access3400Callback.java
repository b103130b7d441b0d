package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.giveThanksgivingPack when chosen.
 */
final class Access3400Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.giveThanksgivingPack();
    }
}
