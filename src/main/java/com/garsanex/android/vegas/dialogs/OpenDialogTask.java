/*
 * Runnable that builds a LeaderboardDialog; its constructor also shows it.
 */
package com.garsanex.android.vegas.dialogs;

final class OpenDialogTask implements Runnable
{
	public final void run()
	{
	  new LeaderboardDialog();
	}
}
