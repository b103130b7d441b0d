/*
 * Passes each notification's Integer newValue to showZoomLevel on its layer; a null or non-Integer
 * value throws.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;

final class ZoomChangedListener extends MessageBox {

	final MapControlsLayer layer;
	
	ZoomChangedListener(MapControlsLayer layer, String msg) { super(msg); this.layer = layer; }

	@Override
	public final void onNotification(Object oldValue, Object newValue) {
		layer.showZoomLevel(((Integer)newValue).intValue());
		return;
	}
	
}
