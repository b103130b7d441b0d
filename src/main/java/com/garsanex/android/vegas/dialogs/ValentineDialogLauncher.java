/*
 * Posted by ValentineDialog.showProgress: sends an "ActionCancel" notification with null
 * arguments, then builds a ValentineDialog, whose constructor shows it.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.EventManager;

final class ValentineDialogLauncher implements Runnable
{
	private final long eventId;

	ValentineDialogLauncher( final long eventId )
	{
		this.eventId = eventId;
	}

	@Override
	public final void run()
	{
		EventManager.getInstance().postNotification("ActionCancel", null, null);
        new ValentineDialog( eventId );
	}
}
