/*
 * Text-input callback for renaming the company. On confirm it clears the owner's busy flag,
 * rejects empty text, checks that the cost held in level is affordable, and registers the new
 * company name with the current avatar id and nick. ClanNameChangeCallback charges the cost only
 * after the server succeeds.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.social.SocialServerClient;

final class ClanNameInput implements TextInputCallback {
    final SocialDialog owner;
    private final int level;
    private final SocialServerClient service;

    ClanNameInput(SocialDialog owner, int level, SocialServerClient service) {
        this.owner = owner;
        this.level = level;
        this.service = service;
    }

    @Override
    public final void onConfirm(String input) {
        owner.busy = false;
        if (input == null || input.length() == 0) {
            SocialDialog.onEmptyInput();
            return;
        }
        // The check passes when the cost equals the balance, so 100 against 100 goes ahead.
        if (level > GameState.getInstance().getPiastres()) {
            GameState.getInstance();
            GameState.showNotEnoughMoneyDialog(1);
            return;
        }
        // Submitting the current name unchanged sends no request and costs nothing.
        if (!input.equals(service.getCompanyName())) {
            service.register(input, service.getCurrentAvatarId(), service.getCurrentNick(), new ClanNameChangeCallback(this, service, level));
        }
    }

    @Override
    public final void onCancel() { owner.busy = false; }

    @Override
    public final void onDismiss() { owner.busy = false; }
}
