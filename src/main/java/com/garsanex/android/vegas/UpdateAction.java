/*
 * Menu action that uploads a micro save through GameState.
 */
package com.garsanex.android.vegas;

final class UpdateAction implements Callback {
    @Override
    public void execute() {
        GameState.getInstance().uploadMicroSave();
    }
}
