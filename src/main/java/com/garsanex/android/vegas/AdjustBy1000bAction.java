package com.garsanex.android.vegas;

/**
 * Menu entry that passes 1000 to CheatMenu.adjustLevel when chosen.
 */
final class AdjustBy1000bAction implements Callback {
    @Override
    public void execute() {
        CheatMenu.adjustLevel(1000);
    }
}
