/*
 * Runnable that applies a parsed bonus to the GameState singleton. "chips" adds the amount through
 * addMoney3 and "pumpkin" adds it to the resource store, each followed by a save; any other type,
 * including the empty string, does nothing.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.GameState;

final class AddItemTask implements Runnable {
    final AddItemAction owner;
    private final String bonusType;
    private final int value;

    AddItemTask(AddItemAction action, String bonusType, int value) {
        this.owner = action;
        this.bonusType = bonusType;
        this.value = value;
    }

    @Override
    public final void run() {
        if (this.bonusType.equals("chips")) {
            GameState.getInstance().addMoney3(this.value);
            GameState.getInstance().saveGame();
        } else if (this.bonusType.equals("pumpkin")) {
            GameState.getInstance().getResourceStore().add("pumpkin", this.value);
            GameState.getInstance().saveGame();
        }
    }
}
