/*
 * Each call to a(float) pauses the owner's cars; delta is ignored.
 */
package com.garsanex.android.vegas;

final class MapStopListener implements org.cocos2d.a.i {
	final CityMapLayer owner;
	MapStopListener(CityMapLayer parent) {
		this.owner = parent;
	}
	@Override
	public void a(float delta) {
		this.owner.pauseCars();
	}
}
