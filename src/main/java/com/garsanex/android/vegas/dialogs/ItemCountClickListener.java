package com.garsanex.android.vegas.dialogs;

import android.view.View;

/**
 * Forwards every click to AvatarDialog.access$400 for its owner.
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
		AvatarDialog.access$400(owner);
	}
}
