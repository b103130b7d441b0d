/*
 * When its dialog is cancelled, hands the event it was built with to EventBase.ignoreEvent.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.vegas.dialogs.CancelCallback;

final class EventIgnoreCallback implements CancelCallback {
    final EventBase host;

    EventIgnoreCallback(EventBase e) {
        this.host = e;
    }

    @Override
    public final void onCancelled() {
        EventBase.ignoreEvent(host);
    }
}
