/*
 * Tab switcher for SocialDialog that records the clicked tab's position as the static tabIndex,
 * plays a click, resets lastTabIndex to 0 and redraws the tabs.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.RadioGroup;

import com.garsanex.android.vegas.R;
import com.garsanex.android.vegas.SoundManager;

final class RadioChangeListener implements android.view.View.OnClickListener {
	private final RadioGroup group;

	final SocialDialog dialog;
	RadioChangeListener(SocialDialog socialDialog, RadioGroup radioGroup) {
		
		dialog = socialDialog;
		group = radioGroup;
	}

	public final void onClick(View view) {
		// indexOfChild returns -1 when the clicked view is not a direct child of the group.
		SocialDialog.tabIndex = group.indexOfChild(view);
		SoundManager.playSound(R.raw.mouse_click);
		SocialDialog.lastTabIndex = 0;
		dialog.updateTabs();
	}
}
