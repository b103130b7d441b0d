/*
 * Request listener that hands each successful response body to an ActionDispatcher, which parses
 * it and runs its actions. Being in the same package lets it call the protected handleResponse.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.DefaultRequestListener;

final class StatResponseHandler extends DefaultRequestListener {
    final ActionDispatcher dispatcher;

    StatResponseHandler(ActionDispatcher actionDispatcher) {
        this.dispatcher = actionDispatcher;
    }

    @Override
    public final void onSuccess(int requestId, byte[] data) {
        this.dispatcher.handleResponse(requestId, data);
    }
}
