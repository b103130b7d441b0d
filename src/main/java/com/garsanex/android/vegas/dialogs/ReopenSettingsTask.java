/*
 * Runnable that constructs a new SocialDialog with the forceOpen flag captured at construction.
 */
package com.garsanex.android.vegas.dialogs;

final class ReopenSettingsTask implements Runnable {
	private final boolean forceOpen;

	ReopenSettingsTask(boolean forceOpen) {
		this.forceOpen = forceOpen;
	}

	public final void run() {
		new SocialDialog(forceOpen);
	}
}
