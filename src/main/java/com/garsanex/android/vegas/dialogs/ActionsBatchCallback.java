/*
 * Forwards each entry of a reply's "actions" list, in list order, to the missions handler of the
 * GameState singleton. Error replies do nothing.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.social.ResultCallback;
import com.garsanex.android.vegas.GameState;

import java.util.ArrayList;
import java.util.HashMap;

final class ActionsBatchCallback implements ResultCallback {
    final SocialDialog owner;
    ActionsBatchCallback(SocialDialog owner) { this.owner = owner; }

    @Override
    @SuppressWarnings("unchecked")
    public final void onSuccess(Object result) {
        // A result of any other type, or a map without "actions", is dropped silently rather than
        // treated as an error.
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
