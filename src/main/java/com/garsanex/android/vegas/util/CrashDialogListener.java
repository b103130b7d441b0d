/*
 * When the crash alert is cancelled, passes the original thread and throwable to the handler that
 * CrashReporter saved as defaultHandler, so that handler still receives the crash.
 */
package com.garsanex.android.vegas.util;

import com.garsanex.android.vegas.dialogs.CancelCallback;

final class CrashDialogListener implements CancelCallback
{
	final CrashReporter reporter;
	private final Thread thread;
	private final Throwable throwable;

	CrashDialogListener(final CrashReporter reporter, final Thread thread, final Throwable throwable) {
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
