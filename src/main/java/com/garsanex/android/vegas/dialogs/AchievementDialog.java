/*
 * Shows the achievement list in an Android dialog, filtered by a static tab index into all, earned
 * or unearned ids, with a total-progress bar and text above the list. show() guards against
 * reopening with a static flag and defers building by posting a ConstructorTask, while the
 * constructor builds, wires and shows the dialog in one pass. Tab and scroll position are static,
 * so they carry over from one dialog instance to the next.
 */
package com.garsanex.android.vegas.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garsanex.android.vegas.AchievementManager;
import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

import java.util.ArrayList;

import org.cocos2d.g.c;

public final class AchievementDialog
{
	/**
	 * Set by show() and, in the code here, cleared only by access$000, so until that runs every
	 * further show() call returns at once.
	 */
	static boolean opening = false;
	private static int currentTab = 0;
	static int scrollPosition = 0;
	Dialog dialog;
	ArrayList items;

	static void access$000()
	{
		opening = false;
	}

	public static void show()
	{
		if (opening)
			return;

		opening = true;
		c director = c.h();
		director.q();
		director.e().post(new ConstructorTask());
	}

	public AchievementDialog()
	{
		AchievementManager achievementmanager = AchievementManager.getInstance();
		ArrayList list = null;

		// Tab 0 lists every achievement id, 1 the earned ones and 2 the unearned ones; any other
		// value leaves items null.
		switch (currentTab)
		{
			case 0:
				list = achievementmanager.getAchievementIds();
				break;
			case 1:
				list = achievementmanager.getEarnedIds();
				break;
			case 2:
				list = achievementmanager.getUnearnedIds();
				break;
		}

		items = list;

		c director = c.h();
		Activity activity = director.b();
		dialog = new Dialog(activity, R.style.SettingsDialogTheme);
		dialog.setContentView(R.layout.achievement_view);
		dialog.setOnKeyListener(new MenuKeyListener(this));

		int totalLevels = achievementmanager.getTotalLevels();
		int totalMedals = achievementmanager.getTotalMedals();
		String totalProgress = c.a.getString(R.string.youCollectedAwardsText, Integer.valueOf(totalMedals), Integer.valueOf(totalLevels), Float.valueOf((float) ((float)totalMedals / totalLevels * 100.0)));

		ProgressBar progressbar = (ProgressBar)dialog.findViewById(R.id.total_progress);
		// Float division, so 3 medals of 12 levels gives 25 rather than the 0 that integer
		// division would give; a zero totalLevels yields NaN or infinity instead of throwing.
		progressbar.setProgress((int)((float)totalMedals / (float)totalLevels * 100F));

		TextView textview = (TextView)dialog.findViewById(R.id.progress_text);
		textview.setText(totalProgress);

		ListView listview = (ListView)dialog.findViewById(R.id.listview);
		c director1 = c.h();
		Activity activity1 = director1.b();
		listview.setAdapter(new AchievementAdapter(this, activity1));
		listview.setDivider(null);
		listview.setDividerHeight(0);
		// Restores the list to the static scrollPosition kept from an earlier dialog; the dismiss
		// listener below is handed the same list view.
		listview.setSelection(scrollPosition);

		Button button = (Button)dialog.findViewById(R.id.but_close);
		button.setOnClickListener(new CancelDialogListener(this));
		dialog.setOnDismissListener(new SavePositionOnDismissListener(this, listview));
		dialog.setOnCancelListener(new PendingDialogCancelListener(this));
		dialog.setOnShowListener(new SoundOnShowListener(this));
		dialog.show();
	}

	static int access$400(AchievementDialog achievementdialog)
	{
		return achievementdialog.items.size();
	}

	static void access$500()
	{
		SoundManager.playSound(R.raw.mouse_click);
	}
}
