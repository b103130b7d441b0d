package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat1900 when chosen.
 */
final class Access1900Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat1900();
    }
}
