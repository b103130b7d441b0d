/*
 * Runs after a register call that changed the avatar id succeeds. It deducts the cost held in
 * level from the piastres, bumps the public name-change counter and refreshes the owning dialog's
 * profile. Errors change nothing.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.social.ResultCallback;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.social.SocialServerClient;

final class NameChangeCallback implements ResultCallback {
    final NameChangeInput parent;
    private final int level;
    private final SocialServerClient service;

    NameChangeCallback(NameChangeInput parent, int level, SocialServerClient service) {
        this.parent = parent;
        this.level = level;
        this.service = service;
    }

    @Override
    public final void onSuccess(Object result) {
        GameState.getInstance().addPiastres(-level);
        service.incrementPublicNameChanges();
        parent.owner.fillProfile();
    }

    @Override
    public final void onError() {
    }
}
