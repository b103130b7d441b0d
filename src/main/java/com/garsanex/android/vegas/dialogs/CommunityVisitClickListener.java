/*
 * A click handler that sends the player to visit the friend whose id is stored on the clicked
 * view.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class CommunityVisitClickListener implements View.OnClickListener {
    final CommunityListAdapter parent;
    CommunityVisitClickListener(CommunityListAdapter parent) { this.parent = parent; }

    @Override
    public final void onClick(View view) {
        // The id is read from the view's tag at click time, so the tag must hold a String.
        SocialDialog.visitFriend(parent.owner, (String) view.getTag());
    }
}
