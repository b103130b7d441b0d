package com.garsanex.android.vegas.dialogs;

import android.content.DialogInterface;

import com.garsanex.android.vegas.TutorialManager;

final class SoundOnShowListener implements DialogInterface.OnShowListener
{
	final AchievementDialog outer;
	
	SoundOnShowListener(AchievementDialog osl)
	{ 
		outer = osl;
	}
	
	/**
	 * Activates the tutorial when the dialog shows, and skips this if it is already active.
	 */
	public final void onShow(DialogInterface di)
	{
		if(!TutorialManager.getInstance().isActive())
			TutorialManager.getInstance().activate();
	}
}
