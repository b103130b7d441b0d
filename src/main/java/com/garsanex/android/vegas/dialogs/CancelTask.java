/*
 * Plays the click sound, then calls a(true) on org.cocos2d.c.d.b(), the counterpart of the
 * a(false) call in LeaderboardDialog.show.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.SoundManager;
import com.garsanex.android.vegas.R;

final class CancelTask implements Runnable
{
	final LeaderboardCancelListener outer;
	
	CancelTask(LeaderboardCancelListener cl2)
	{
		outer = cl2;
	}
	
	public final void run()
    {
		SoundManager.playSound(R.raw.mouse_click);
		org.cocos2d.c.d.b().a(true);
	}
}
