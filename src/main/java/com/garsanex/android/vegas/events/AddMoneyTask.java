/*
 * Runnable that credits a parsed amount to one of three GameState currencies chosen by type: 1
 * uses addBucks, 2 uses addPiastres and 3 uses addMoney3. The game is saved after each credit.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.GameState;

final class AddMoneyTask implements Runnable {
    final AddMoneyAction owner;
    private final int moneyType;
    private final int value;

    AddMoneyTask(AddMoneyAction action, int moneyType, int value) {
        this.owner = action;
        this.moneyType = moneyType;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.moneyType) {
            case 1:
                GameState.getInstance().addBucks(this.value);
                GameState.getInstance().saveGame();
                break;
            case 2:
                GameState.getInstance().addPiastres(this.value);
                GameState.getInstance().saveGame();
                break;
            case 3:
                GameState.getInstance().addMoney3(this.value);
                GameState.getInstance().saveGame();
                break;
            // Unknown types, including the -1 default, neither credit nor save.
            default:
                break;
        }
    }
}
