/*
 * Server action resendStatRequest that takes an optional metrics list from the action map and
 * resends it through GameState.sendSocialRequest.
 */
package com.garsanex.android.vegas.events;

import android.util.Log;

import com.garsanex.android.vegas.GameState;

import java.util.ArrayList;
import java.util.HashMap;

public final class ResendStatRequestHandler implements Action {
	@Override
	public final String getActionName() {
		return "resendStatRequest";
	}

	@Override
	public final boolean execute(HashMap hashMap) {
		if (hashMap == null) {
			return false;
		}
		ArrayList metrics = new ArrayList();
		// Without a metrics key an empty list is sent; a value that is not an ArrayList fails the
		// cast, is logged and makes the action return false.
		if (hashMap.containsKey("metrics")) {
			try {
				metrics = (ArrayList) hashMap.get("metrics");
			} catch (Exception e) {
				Log.e("ERROR", "ResendStatRequestActionHandler: can't get metrics");
				e.printStackTrace();
				return false;
			}
		}
		GameState.getInstance().sendSocialRequest("s", true, metrics);
		return true;
	}
}
