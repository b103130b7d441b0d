/*
 * On any click, opens AddMoneyDialog through its static show method. The dialog argument is not
 * used.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class OpenHelpClickListener implements android.view.View.OnClickListener {
	OpenHelpClickListener(SocialDialog socialDialog) {
	}

	public final void onClick(View view) {
		AddMoneyDialog.show();
	}
}
