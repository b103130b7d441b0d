package com.garsanex.android.vegas;

/**
 * Menu entry that forwards to CheatMenu.logoutFacebook when chosen.
 */
final class Access1100Callback implements Callback {
    @Override
    public void execute() {
        CheatMenu.logoutFacebook();
    }
}
