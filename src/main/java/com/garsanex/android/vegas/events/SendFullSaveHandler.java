/*
 * Action sendFullSave that ignores its map, builds the profile map from GameState and passes it to
 * the social layer's saveFullInfo, always returning true.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.GameState;

import java.util.HashMap;

public final class SendFullSaveHandler implements Action {
	@Override
	public final String getActionName() {
		return "sendFullSave";
	}

	@Override
	public final boolean execute(HashMap hashMap) {
		GameState.getInstance().getSocial().saveFullInfo(GameState.getInstance().buildProfileMap());
		return true;
	}
}
