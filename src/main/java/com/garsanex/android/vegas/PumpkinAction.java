package com.garsanex.android.vegas;

/**
 * Menu entry that passes the "pumpkin" item id to CheatMenu.addResource.
 */
final class PumpkinAction implements Callback {
    @Override
    public void execute() {
        CheatMenu.addResource("pumpkin");
    }
}
