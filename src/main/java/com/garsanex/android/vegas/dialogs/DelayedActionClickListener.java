package com.garsanex.android.vegas.dialogs;

import android.view.View;

/**
 * Click handler that shares the captured text through SocialDialog.shareText with a second
 * argument of 1.
 */
final class DelayedActionClickListener implements View.OnClickListener {
    private final String text;
    final CommunityListAdapter owner;
    @Override
    public final void onClick(View v) {
        SocialDialog.shareText(text, 1);
    }

    DelayedActionClickListener(CommunityListAdapter owner, String text) {
        this.owner = owner;
        this.text = text;
    }
}
