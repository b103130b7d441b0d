/*
 * Plain tile touch handler: a touch marks the tile collected and detaches this listener, with no
 * cached-map check, reward or sound. Both callbacks log at verbose level.
 */
package com.garsanex.android.vegas;

import android.util.Log;

import com.garsanex.android.vegas.map.BadgeStyle;
import com.garsanex.android.vegas.map.TileSprite;

final class MapTouchListener implements BadgeStyle {
	final CityMapLayer owner;
	private final TileSprite item;

	MapTouchListener(CityMapLayer parent, TileSprite item) {
		this.owner = parent;
		this.item = item;
	}
	
	@Override
	public void onTouch() {
		Log.v("MapTouchStaffController", "ClickableImage::onTouch()");
		
		this.item.setCollected(true);
		this.owner.removeTouchListener(this.item);
	}

	@Override
	public void onShouldBeRemoved() {
		Log.v("MapTouchStaffController", "ClickableImage::onShouldBeRemoved()");
		this.owner.removeTouchListener(this.item);
	}
	
}
