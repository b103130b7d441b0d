/*
 * Click handler that closes its owning ValentineDialog, then opens the shop info dialog for the
 * fountain building key.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class FountainClickListener implements View.OnClickListener {
	final ValentineDialog owner;

	FountainClickListener(final ValentineDialog valentineDialog) {
		super();
		this.owner = valentineDialog;
	}

	public final void onClick(View view) {
		ValentineDialog.closeDialog(this.owner);
		ShopInfoDialog.show("building_vd_fountain");
	}
}
