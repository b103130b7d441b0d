/*
 * Runnable that keeps an int captured at construction and, when run, passes it to GameState.addExp
 * as experience.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.GameState;

final class DelayedGameCall implements Runnable {
	final AddExpAction owner;
	private final int delay;

	DelayedGameCall(AddExpAction addExpHandler, int i) {
		this.owner = addExpHandler;
		this.delay = i;
	}

	@Override
	public final void run() {
        GameState.getInstance().addExp(this.delay);
    }
}
