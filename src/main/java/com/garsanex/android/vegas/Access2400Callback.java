package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.startThanksgiving when chosen.
 */
final class Access2400Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.startThanksgiving();
    }
}
