/*
 * Forwards every notification it receives, ignoring both arguments, to its MapZoomLayer's
 * nextZoomLevel.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.MessageBox;

final class NextZoomAction extends MessageBox
{
	final MapZoomLayer owner;

	NextZoomAction(MapZoomLayer mapzoomlayer, String s)
	{
		super(s);
		owner = mapzoomlayer;
	}

	@Override
	public final void onNotification(Object obj, Object obj1)
	{
		owner.nextZoomLevel();
	}
}
