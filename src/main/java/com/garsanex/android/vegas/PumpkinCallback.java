package com.garsanex.android.vegas;

/**
 * Menu entry that passes the "pumpkin" item id to CheatMenu.removeItem.
 */
final class PumpkinCallback implements Callback {
    @Override
    public void execute() {
        CheatMenu.removeItem("pumpkin");
    }
}
