/*
 * Click listener for the sale info dialog's close control that makes its SaleBuildingsEvent call
 * confirmIgnore.
 */
package com.garsanex.android.vegas.events;

import android.view.View;

final class SaleBuildingsCloseListener implements View.OnClickListener {
	final SaleBuildingsEvent owner;

	SaleBuildingsCloseListener(SaleBuildingsEvent saleBuildingsEvent) {
		this.owner = saleBuildingsEvent;
	}

	@Override
	public final void onClick(View view) {
        this.owner.confirmIgnore();
    }
}
