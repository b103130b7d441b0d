package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat2600 when chosen.
 */
final class Access2600Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat2600();
    }
}
