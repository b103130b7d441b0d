package com.garsanex.android.vegas;

/**
 * Menu entry that passes the "pumpkin" item id to CheatMenu.removeResource.
 */
final class PumpkinCallback implements Callback {
    @Override
    public void execute() {
        CheatMenu.removeResource("pumpkin");
    }
}
