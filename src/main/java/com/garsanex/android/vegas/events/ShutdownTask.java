/*
 * Runnable that clears PatricksDayEvent's static state and stops its shared scheduler.
 */
package com.garsanex.android.vegas.events;

final class ShutdownTask implements Runnable {
	@Override
	public final void run() {
		PatricksDayEvent.clearState();
		try {
			if (PatricksDayEvent.scheduler != null) {
				PatricksDayEvent.scheduler.shutdownNow();
				// Nulled after shutdownNow so the null check skips a second shutdown on a later
				// run.
				PatricksDayEvent.scheduler = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
