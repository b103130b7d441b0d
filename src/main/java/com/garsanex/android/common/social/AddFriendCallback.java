/*
 * Handles the server reply to an add-friend request. The base request parses the response and sets
 * the owner's error code first. A reply carrying a userId updates that player in the owner's
 * player map, sets its status to 2 and posts a friends-changed notification. A reply without a
 * userId, or with no parsed data, sets the owner's error code to 67108864 and shows the owner's
 * error. Failure, cancellation and error paths report to the result callback when one is set.
 */
package com.garsanex.android.common.social;

import com.garsanex.android.common.EventManager;

import java.util.HashMap;

final class AddFriendCallback extends SocialRequest {
    final SocialManager owner;
    private final ResultCallback callback;

    /**
     * Passes false to the base request along with the owner; the result callback is left null by
     * this constructor.
     */
    AddFriendCallback(SocialManager owner) {
        super(owner, false);
        this.owner = owner;
        this.callback = null;
    }

    @Override
    public final void onSuccess(int status, byte[] data) {
        // The base call must run first because it fills responseData and the owner's errorCode,
        // and both are read below.
        super.onSuccess(status, data);
        if (this.owner.errorCode == 0) {
            if (this.responseData != null) {
                HashMap response = (HashMap)this.responseData;
                String userId = (String)response.get("userId");
                if (userId != null) {
                    this.owner.updatePlayer(userId, response);
                    // The lookup relies on updatePlayer having stored an entry under userId, since
                    // setStatus is called on the result without a null check.
                    SocialPlayer player = (SocialPlayer)this.owner.players.get(userId);
                    player.setStatus(2);
                    if (this.callback != null) {
                        this.callback.onSuccess(null);
                    }

                    EventManager.getInstance().postNotification("NotificationFriendsChanged", null, null);
                } else {
                    // A successful status whose reply has no userId is still treated as an error,
                    // with the same code as the empty-response branch below.
                    this.owner.errorCode = 67108864;
                    this.owner.showError(null);
                    if (this.callback != null) {
                        this.callback.onError();
                    }
                }
            } else {
                this.owner.errorCode = 67108864;
                this.owner.showError(null);
                if (this.callback != null) {
                    this.callback.onError();
                }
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

    @Override
    public final void cancel() {
        super.cancel();
        if (this.callback != null) {
            this.callback.onError();
        }

    }
}
