/*
 * Takes a freshly loaded message list. An ArrayList result replaces the owner's messages, the
 * adapter cache is emptied and the data set invalidated, and the list scrolls to the saved
 * selectedPosition. Results of other types are ignored, and any error shows a generic server-error
 * alert.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.social.ResultCallback;
import com.garsanex.android.vegas.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.g.c;

final class FriendListCallback implements ResultCallback {
    final SocialDialog owner;
    FriendListCallback(SocialDialog owner) { this.owner = owner; }

    @Override
    @SuppressWarnings("unchecked")
    public final void onSuccess(Object result) {
        if (result instanceof ArrayList) {
            owner.messages = (ArrayList<HashMap<String, Object>>) result;
            owner.adapter.clear();
            owner.adapter.notifyDataSetInvalidated();
            owner.friendsList.setSelection(SocialDialog.selectedPosition);
        }
    }

    @Override
    public final void onError() {
        AlertDialog2.showAlert(
                c.a.getString(R.string.error),
                c.a.getString(R.string.serverErrorText),
                c.a.getString(R.string.buttonOkText), null);
    }
}
