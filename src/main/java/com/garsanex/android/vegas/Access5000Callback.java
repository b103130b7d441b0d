package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.giveMarathon when chosen.
 */
final class Access5000Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.giveMarathon();
    }
}
