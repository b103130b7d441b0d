/*
 * Posts a mail-registration-changed notification once the base request reports error code 0 for a
 * send-mail reply; failures get only the base request's handling.
 */
package com.garsanex.android.common.social;

final class SendMailCallback extends SocialRequest {
    final SocialManager owner;

    SendMailCallback(SocialManager owner) {
        super(owner, false);
        this.owner = owner;
    }

    @Override
    public final void onSuccess(int status, byte[] data) {
        super.onSuccess(status, data);
        if (this.owner.errorCode == 0) {
            com.garsanex.android.common.EventManager.getInstance().postNotification("NOTIFICATION_MAILREGISTRATION_CHANGED", null, null);
        }

    }

    @Override
    public final void onFailure() {
        super.onFailure();
    }
}
