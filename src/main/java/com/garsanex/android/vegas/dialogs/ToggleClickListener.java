package com.garsanex.android.vegas.dialogs;

import android.view.View;

/**
 * Forwards every click to AvatarDialog.access$300 for its owner.
 */
final class ToggleClickListener implements android.view.View.OnClickListener
{
	final AvatarDialog owner;

	ToggleClickListener(AvatarDialog avatardialog)
	{
		owner = avatardialog;
	}

	@Override
	public final void onClick(View view)
	{
		AvatarDialog.access$300(owner);
	}
}
