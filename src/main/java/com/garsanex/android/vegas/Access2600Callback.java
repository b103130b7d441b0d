package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.startValentinesDay when chosen.
 */
final class Access2600Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.startValentinesDay();
    }
}
