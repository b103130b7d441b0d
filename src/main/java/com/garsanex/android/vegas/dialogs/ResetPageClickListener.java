/*
 * Click handler that sets the static serviceMode back to 0 before calling the owner's updateTabs,
 * so the redraw sees the reset mode.
 */
package com.garsanex.android.vegas.dialogs;

import android.view.View;

final class ResetPageClickListener implements View.OnClickListener {
    final SocialDialog owner;

    ResetPageClickListener(SocialDialog owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        SocialDialog.serviceMode = 0;
        owner.updateTabs();
    }
}
