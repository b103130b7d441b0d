/*
 * Click handler that captures one string when it is built and passes it to SocialDialog.postToWall
 * on every click; the adapter owner is only stored.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class TextActionClickListener implements View.OnClickListener {
    private final String text;
    final CommunityListAdapter owner;
    @Override
    public final void onClick(View v) {
        SocialDialog.postToWall(text);
    }

    TextActionClickListener(CommunityListAdapter owner, String text) {
        this.owner = owner;
        this.text = text;
    }
}
