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
	 * Advances the tutorial (step 18 opens this dialog) when the dialog shows, unless it is finished.
	 */
	public final void onShow(DialogInterface di)
	{
		if(!TutorialManager.getInstance().isFinished())
			TutorialManager.getInstance().advanceStep();
	}
}
