/*
 * Callback that adds 200 to the "apple" count in the resource store.
 */
package com.garsanex.android.vegas;

final class AddAppleCheat implements Callback {
    public final void execute() {
        GameState.getInstance().getResourceStore().add("apple", 200);
    }
}
