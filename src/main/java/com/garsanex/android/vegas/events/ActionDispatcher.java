/*
 * Routes server-sent commands to registered Action handlers by name. RequestManager parses a
 * response body, the data.actions list is walked in order, and each entry map goes to the handler
 * whose name equals the entry's "action" value. Handlers must be registered before a response
 * arrives, and entries naming no registered handler are skipped silently.
 */
package com.garsanex.android.vegas.events;

import com.garsanex.android.common.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ActionDispatcher {
    private HashMap actionsByName = new HashMap();

    /**
     * A null action or a null name is ignored, and registering a second action under the same name
     * replaces the first.
     */
    public final void registerAction(Action action) {
        String name;
        if (action == null) return;
        if ((name = action.getActionName()) == null) return;
        HashMap actions = this.actionsByName;
        actions.put(name, action);
    }

    /**
     * Any failure inside lookup or the handler, such as a ClassCastException from a non-String
     * "action", is printed and swallowed, and execute's boolean result is ignored.
     */
    protected final void dispatch(HashMap params) {
        try {
            String name = (String) params.get("action");
            if (name == null) return;
            Action action = (Action) this.actionsByName.get(name);
            if (action == null) return;
            action.execute(params);
            return;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each entry is dispatched in its own try, so a bad entry, such as one that is not a HashMap,
     * does not stop the entries after it.
     */
    public final void dispatchActions(ArrayList actions) {
        int index = 0;
        do {
            if (index >= actions.size()) return;
            try {
                this.dispatch((HashMap) actions.get(index));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            ++index;
        } while (true);
    }

    /**
     * A null parse result ends the call at once; a missing "data" map or "actions" list throws,
     * and that exception is dropped without a trace.
     */
    protected void handleResponse(int requestId, byte[] data) {
        String body = new String(data);
        HashMap response = RequestManager.getInstance().parseResponse(requestId, body);
        if (response == null) return;
        try {
            HashMap responseData = (HashMap) response.get("data");
            this.dispatchActions((ArrayList) responseData.get("actions"));
            return;
        }
        catch (Exception e) {
            return;
        }
    }
}
