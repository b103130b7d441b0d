/*
 * Each call to a(float) starts the owner's cars; delta is ignored.
 */
package com.garsanex.android.vegas;

final class MapStartListener implements org.cocos2d.a.i {
	final CityMapLayer owner;
	MapStartListener(CityMapLayer parent) {
		this.owner = parent;
	}
	@Override
	public void a(float delta) {
		this.owner.startCars();
	}
}
