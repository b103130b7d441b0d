/*
 * Runnable carrying a cheat count from SetTimeCheatHandler; when run it first stores the count in
 * TimeManager and then shows the time-cheat warning for it.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.GameState;

final class SetTimeRunnable implements Runnable {
	final SetTimeCheatHandler owner;
	private final int cheatsCount;

	SetTimeRunnable(SetTimeCheatHandler setTimeCheatHandler, int i) {
		this.owner = setTimeCheatHandler;
		this.cheatsCount = i;
	}

	@Override
	public final void run() {
		TimeManager.getInstance().setCheatsCount(this.cheatsCount);
		GameState.getInstance();
        GameState.showTimecheatWarning(this.cheatsCount);
    }
}
