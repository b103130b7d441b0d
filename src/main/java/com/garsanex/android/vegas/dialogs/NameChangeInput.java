/*
 * Text-input callback for changing the avatar id. On every outcome it clears the owner's busy
 * flag. It rejects empty text, checks the cost held in level against the piastres, and registers
 * the new value with the current company name and nick. NameChangeCallback deducts the cost once
 * the server succeeds.
 */
package com.garsanex.android.vegas.dialogs;

import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.social.SocialServerClient;

final class NameChangeInput implements TextInputCallback {
    final SocialDialog owner;
    private final int level;
    private final SocialServerClient service;

    NameChangeInput(SocialDialog owner, int level, SocialServerClient service) {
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
        if (level > GameState.getInstance().getPiastres()) {
            GameState.getInstance();
            GameState.showNotEnoughMoneyDialog(1);
            return;
        }
        // Entering the current value sends no request and charges nothing.
        if (!input.equals(service.getCurrentAvatarId())) {
            service.register(service.getCompanyName(), input, service.getCurrentNick(), new NameChangeCallback(this, level, service));
        }
    }

    @Override
    public final void onCancel() { owner.busy = false; }

    @Override
    public final void onDismiss() { owner.busy = false; }
}
