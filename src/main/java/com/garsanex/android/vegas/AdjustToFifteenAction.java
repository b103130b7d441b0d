/*
 * Passes 15 minus the current piastres to addMoney2, so 40 piastres sends -25.
 */
package com.garsanex.android.vegas;

final class AdjustToFifteenAction implements Callback {
    @Override
    public void execute() {
        CheatMenu.addMoney2(15 - GameState.getInstance().getPiastres());
    }
}
