/*
 * Click handler that delegates to its AvatarDialog's closeDialog(), the counterpart of
 * ItemCountClickListener calling applyAvatarAndClose().
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

/**
 * The cancel button: closes without saving.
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
		owner.closeDialog();
	}
}
