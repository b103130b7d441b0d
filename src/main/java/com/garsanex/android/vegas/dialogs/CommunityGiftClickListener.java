/*
 * A click handler for a community list row that opens the gifts dialog for the friend bound to
 * that row.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class CommunityGiftClickListener implements View.OnClickListener {
    final CommunityListAdapter parent;
    private final String friendId;

    CommunityGiftClickListener(CommunityListAdapter parent, String friendId) {
        this.parent = parent;
        this.friendId = friendId;
    }

    @Override
    public final void onClick(View view) {
        // friendId is fixed when the listener is built, so each row needs its own instance.
        GiftsDialog.open(friendId);
    }
}
