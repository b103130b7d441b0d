package com.garsanex.android.vegas.util;

import android.graphics.drawable.Drawable;

/**
 * Receives the result of BitmapLoader.loadBitmapAsync. The bitmap inside may be null if loading
 * failed.
 */
public interface DrawableCallback {

	/**
	 * Called with a drawable made from the downloaded bitmap.
	 * @param drawable loaded bitmap
	 */
	public void onDrawableLoaded(final Drawable drawable);
	
}
