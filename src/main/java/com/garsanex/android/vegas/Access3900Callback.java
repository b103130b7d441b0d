package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.runCheat3900 when chosen.
 */
final class Access3900Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.runCheat3900();
    }
}
