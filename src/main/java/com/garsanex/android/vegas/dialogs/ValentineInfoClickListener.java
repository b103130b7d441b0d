/*
 * Opens the shop info dialog for the building_vd_castle entry when the view is clicked.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ValentineInfoClickListener implements View.OnClickListener
{
	final ValentineDialog dialog;

	ValentineInfoClickListener( final ValentineDialog dialog )
	{
		this.dialog = dialog;
	}

	public final void onClick(View v)
	{
		ShopInfoDialog.show("building_vd_castle", true);
	}
}
