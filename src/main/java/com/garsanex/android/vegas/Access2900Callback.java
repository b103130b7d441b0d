package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat2900 when chosen.
 */
final class Access2900Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat2900();
    }
}
