/*
 * Callback that ShopController.a(GL10) invokes on each call while one is set through setListener.
 */
package com.garsanex.android.vegas;

public interface ShopUpdateListener {
	public void onUpdate();
}
