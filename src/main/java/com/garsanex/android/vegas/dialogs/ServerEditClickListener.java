/*
 * Click handler that reads the text currently in the serv_all_edit field of the owner's services
 * view and passes it, as typed, to the owner's removeFriend.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;
import android.widget.EditText;

import com.garsanex.android.vegas.R;

final class ServerEditClickListener implements View.OnClickListener {
    final SocialDialog owner;

    ServerEditClickListener(SocialDialog owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        EditText editText = (EditText) owner.servicesAllView.findViewById(R.id.serv_all_edit);
        owner.removeFriend(editText.getText().toString());
    }
}
