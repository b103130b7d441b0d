/*
 * Click handler that captures a string at construction and opens GiftsDialog with it on each
 * click; the adapter owner is only stored.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class TextTapClickListener implements View.OnClickListener {
    private final String text;
    final CommunityListAdapter owner;
    @Override
    public final void onClick(View v) {
        GiftsDialog.open(text);
    }

    TextTapClickListener(CommunityListAdapter owner, String text) {
        this.owner = owner;
        this.text = text;
    }
}
