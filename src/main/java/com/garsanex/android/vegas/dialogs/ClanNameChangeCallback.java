/*
 * Runs after a register call that changed the company name succeeds. It bumps the private
 * name-change counter, deducts the stored amount from the piastres and refreshes the owning
 * dialog's profile. A failed call changes neither counter nor balance.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.common.social.ResultCallback;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.social.SocialServerClient;

final class ClanNameChangeCallback implements ResultCallback {
    final ClanNameInput parent;
    private final SocialServerClient service;
    private final int amount;

    ClanNameChangeCallback(ClanNameInput parent, SocialServerClient service, int amount) {
        this.parent = parent;
        this.service = service;
        this.amount = amount;
    }

    @Override
    public final void onSuccess(Object result) {
        service.incrementPrivateNameChanges();
        // Negating the amount turns it into a deduction, so a cost of 50 is passed as -50.
        GameState.getInstance().addPiastres(-amount);
        parent.owner.fillProfile();
    }

    @Override
    public final void onError() {
    }
}
