package com.garsanex.android.vegas.dialogs;

import android.view.View;

/**
 * The OK button: saves the chosen avatar and closes.
 */
final class ItemCountClickListener implements android.view.View.OnClickListener
{
	final AvatarDialog owner;

	ItemCountClickListener(AvatarDialog avatardialog)
	{
		owner = avatardialog;
	}

	@Override
	public final void onClick(View view)
	{
		owner.applyAvatarAndClose();
	}
}
