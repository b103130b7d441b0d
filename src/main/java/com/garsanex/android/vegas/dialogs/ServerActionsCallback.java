/*
 * Passes each map in a reply's "actions" list, in order, to the GameState missions handler. Errors
 * are ignored.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.social.ResultCallback;
import com.garsanex.android.vegas.GameState;

import java.util.ArrayList;
import java.util.HashMap;

final class ServerActionsCallback implements ResultCallback {
    final SocialDialog owner;
    ServerActionsCallback(SocialDialog owner) { this.owner = owner; }

    @Override
    @SuppressWarnings("unchecked")
    public final void onSuccess(Object result) {
        // A result that is not a HashMap, or lacks an "actions" key, ends the call with no effect
        // and no error.
        if (!(result instanceof HashMap)) return;
        HashMap data = (HashMap) result;
        if (!data.containsKey("actions")) return;

        ArrayList<HashMap<String, Object>> actions = (ArrayList<HashMap<String, Object>>) data.get("actions");
        for (HashMap<String, Object> action : actions) {
            GameState.getInstance().getMissions().handleReply(action);
        }
    }

    @Override
    public final void onError() {
    }
}
