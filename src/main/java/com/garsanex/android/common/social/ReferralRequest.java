/*
 * Forwards the outcome of a referral request to an optional result callback. On success with error
 * code 0, the callback gets the parsed response data. A non-zero code or a transport failure calls
 * onError instead.
 */
package com.garsanex.android.common.social;

final class ReferralRequest extends SocialRequest {
    final SocialManager owner;
    private final ResultCallback callback;

    ReferralRequest(SocialManager owner, ResultCallback callback) {
        super(owner, false);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(int status, byte[] data) {
        super.onSuccess(status, data);
        // The error code is read through getErrorCode after the base call has set it.
        if (this.owner.getErrorCode() == 0) {
            if (this.callback != null) {
                this.callback.onSuccess(this.responseData);
            }
        } else if (this.callback != null) {
            this.callback.onError();
        }

    }

    @Override
    public final void onFailure() {
        super.onFailure();
        if (this.callback != null) {
            this.callback.onError();
        }

    }
}
