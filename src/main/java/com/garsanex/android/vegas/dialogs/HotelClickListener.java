/*
 * Click handler that closes its owning ValentineDialog, then shows the resources info dialog for
 * the hotel building key.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class HotelClickListener implements View.OnClickListener {
	final ValentineDialog owner;

	HotelClickListener(final ValentineDialog valentineDialog) {
		super();
		this.owner = valentineDialog;
	}

	public final void onClick(View view) {
		ValentineDialog.closeDialog(this.owner);
        ResourcesInfoDialog.show("building_vd_hotel");
	}
}
