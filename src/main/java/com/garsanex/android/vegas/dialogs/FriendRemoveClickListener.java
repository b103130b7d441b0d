/*
 * Remove-button click handler for rows outside the wall tab. It hands the user id stored in the
 * view tag to SocialDialog.confirmRemoveFriend.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class FriendRemoveClickListener implements View.OnClickListener {
    final CommunityListAdapter parent;
    FriendRemoveClickListener(CommunityListAdapter parent) { this.parent = parent; }

    @Override
    public final void onClick(View view) {
        SocialDialog.confirmRemoveFriend(parent.owner, (String) view.getTag());
    }
}
