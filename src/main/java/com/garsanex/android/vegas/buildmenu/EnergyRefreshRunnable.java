/*
 * Runnable posted by EnergyChangedListener that calls updateEnergyDisplay on the listener's
 * TopPanel.
 */
package com.garsanex.android.vegas.buildmenu;

class EnergyRefreshRunnable implements Runnable {
	
	final EnergyChangedListener owner;
	
	EnergyRefreshRunnable(EnergyChangedListener owner_) {
		owner = owner_;
	}
	
	@Override
	public void run() {
		owner.owner.updateEnergyDisplay();
    }
}
