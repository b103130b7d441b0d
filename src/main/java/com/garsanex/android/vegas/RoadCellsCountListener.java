/*
 * Listener that CarsManager registers for ROADCELLSCOUNTCHANGED. Every notification, whatever its
 * sender or data, makes the manager rebalance its car count.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.MessageBox;

final class RoadCellsCountListener extends MessageBox
{
	final CarsManager manager;

	RoadCellsCountListener(CarsManager carsManager, String name) {
		super(name);
		this.manager = carsManager;
	}

	@Override
	public final void onNotification(Object sender, Object data) {
		this.manager.balanceCars();
	}
}
