/*
 * Dialog cancel callback that responds to cancellation by calling the static
 * PatricksDayEvent.onLeprechaunClick.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.dialogs.CancelCallback;

final class ManagerStopListener implements CancelCallback {
	@Override
	public final void onCancelled() {
		PatricksDayEvent.onLeprechaunClick();
	}
}
