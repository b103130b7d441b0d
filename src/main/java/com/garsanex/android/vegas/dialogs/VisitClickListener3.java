package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class VisitClickListener3 implements View.OnClickListener {
    final CommunityListAdapter parent;
    VisitClickListener3(CommunityListAdapter parent) { this.parent = parent; }

    @Override
    public final void onClick(View view) {
        // Visits the user id stored in the button tag when the row was bound.
        SocialDialog.visitFriend(parent.owner, (String) view.getTag());
    }
}
