/*
 * Handles the reply to a wall post. The result replaces the owner's message list, the adapter is
 * cleared and invalidated so rows redraw, and the list scrolls to lastTabIndex. Errors are
 * ignored.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.social.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

final class WallPostCallback implements ResultCallback {
    final WallPostInput parent;
    WallPostCallback(WallPostInput parent) { this.parent = parent; }

    @Override
    @SuppressWarnings("unchecked")
    public final void onSuccess(Object result) {
        parent.owner.messages = (ArrayList<HashMap<String, Object>>) result;
        parent.owner.adapter.clear();
        parent.owner.adapter.notifyDataSetInvalidated();
        parent.owner.friendsList.setSelection(SocialDialog.lastTabIndex);
    }

    @Override
    public final void onError() {}
}
