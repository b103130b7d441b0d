/*
 * Complaint-button click handler. It passes the message id from the clicked view's tag, together
 * with the owning dialog, to SocialDialog.complain.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ComplainClickListener implements View.OnClickListener {
    final CommunityListAdapter parent;
    ComplainClickListener(CommunityListAdapter parent) { this.parent = parent; }

    @Override
    public final void onClick(View view) {
        SocialDialog.complain(parent.owner, (String) view.getTag());
    }
}
