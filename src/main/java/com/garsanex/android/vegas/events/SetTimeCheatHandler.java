/*
 * Action setTimeCheat that reads cheatsCount and applies it later through a SetTimeRunnable.
 */
package com.garsanex.android.vegas.events;

import java.util.HashMap;

public final class SetTimeCheatHandler implements Action {
	@Override
	public final String getActionName() {
		return "setTimeCheat";
	}

	@Override
	public final boolean execute(HashMap hashMap) {
		int cheatsCount;
		try {
			// Accepts an Integer or a numeric String such as "5"; a missing key, null map or other
			// type throws inside the try and returns false.
			Object obj = hashMap.get("cheatsCount");
			if (obj instanceof String) {
				obj = Integer.valueOf(Integer.parseInt((String) obj));
			}
			cheatsCount = ((Integer) obj).intValue();
		} catch (Exception e) {
			return false;
		}
		org.cocos2d.g.c.h().e().a(new SetTimeRunnable(this, cheatsCount));
		return true;
	}
}
