/*
 * Action resetTimeCheat that ignores its map, resets TimeManager's cheat tracking and always
 * reports success.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.TimeManager;

import java.util.HashMap;

public final class ResetTimeCheatHandler implements Action {
	@Override
	public final String getActionName() {
		return "resetTimeCheat";
	}

	@Override
	public final boolean execute(HashMap hashMap) {
		TimeManager.getInstance().resetCheats();
		return true;
	}
}
