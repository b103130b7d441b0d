/*
 * Used for OutOfMemoryError crashes: when the memory alert is cancelled, it passes the saved
 * thread and throwable to CrashReporter's defaultHandler, the same path CrashDialogListener takes
 * for other crashes.
 */
package com.garsanex.android.vegas.util;

import com.garsanex.android.vegas.dialogs.CancelCallback;

final class OutOfMemoryDialogListener implements CancelCallback
{
	final CrashReporter reporter;
	private final Thread thread;
	private final Throwable throwable;

	OutOfMemoryDialogListener(final CrashReporter reporter, final Thread thread, final Throwable throwable) {
		this.reporter = reporter;
		this.thread = thread;
		this.throwable = throwable;
	}
	
	@Override
	public void onCancelled()
	{
		reporter.defaultHandler.uncaughtException(thread, throwable);
	}
}
