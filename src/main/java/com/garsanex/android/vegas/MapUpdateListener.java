package com.garsanex.android.vegas;

/**
 * Forwards delta, together with the owner, to the static CityMapLayer.updateMap.
 */
final class MapUpdateListener implements org.cocos2d.a.i {
	final CityMapLayer owner;
	MapUpdateListener(CityMapLayer parent) {
		this.owner = parent;
	}
	@Override
	public void a(float delta) {
		CityMapLayer.updateMap(this.owner, delta);
	}
}
