/*
 * Click listener for the pack discount dialog that calls confirmIgnore on its
 * ResourcesDiscountEvent when the close control is clicked.
 */
package com.garsanex.android.vegas.events;

import android.view.View;

final class ResourcesDiscountCloseListener implements View.OnClickListener {
	final ResourcesDiscountEvent owner;

	ResourcesDiscountCloseListener(ResourcesDiscountEvent resourcesDiscountEvent) {
		this.owner = resourcesDiscountEvent;
	}

	@Override
	public final void onClick(View view) {
        this.owner.confirmIgnore();
    }
}
