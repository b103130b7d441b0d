/*
 * Passes the negated getMoney3 value to addChips, so a balance of 250 sends -250.
 */
package com.garsanex.android.vegas;

final class AdjustByNegativeGAction implements Callback {
    @Override
    public void execute() {
        CheatMenu.addChips(0 - GameState.getInstance().getMoney3());
    }
}
