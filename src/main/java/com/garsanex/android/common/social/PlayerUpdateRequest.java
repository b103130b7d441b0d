/*
 * Applies the reply to a player profile update to the owner's local state. When the owner is not
 * yet registered, the reply must carry a uid, which becomes the owner's playerId. Without a uid,
 * the error code is set to 67108864 and the error is shown. On success the player entry for
 * playerId is created if absent, and its decoded private and public names and its avatar id are
 * stored. The callback then receives the raw response data, and an avatar-changed notification is
 * posted when the avatar differs or the player is new.
 */
package com.garsanex.android.common.social;

import com.garsanex.android.common.EventManager;

import java.net.URLDecoder;
import java.util.HashMap;

final class PlayerUpdateRequest extends SocialRequest {
    final SocialManager owner;
    private final String avatarId;
    /**
     * The names are held URL-encoded and are decoded only when they are stored on the player.
     */
    private final String privateName;
    private final String publicName;
    private final ResultCallback callback;

    PlayerUpdateRequest(SocialManager owner, String avatarId, String privateName, String publicName, ResultCallback callback) {
        super(owner, false);
        this.owner = owner;
        this.avatarId = avatarId;
        this.privateName = privateName;
        this.publicName = publicName;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(int status, byte[] data) {
        // Fills responseData and the owner's errorCode before either is checked.
        super.onSuccess(status, data);
        if (this.owner.errorCode == 0) {
            boolean succeeded = true;
            // A first update registers the player and returns its uid
            if (!this.owner.isRegistered()) {
                if (this.responseData != null) {
                    HashMap response = (HashMap)this.responseData;
                    String uid = (String)response.get("uid");
                    // The uid becomes the owner's playerId and is the key used for the player map
                    // below.
                    if (uid != null) {
                        this.owner.playerId = uid;
                    } else {
                        succeeded = false;
                        this.owner.errorCode = 67108864;
                    }
                } else {
                    succeeded = false;
                    this.owner.errorCode = 67108864;
                }
            }

            if (succeeded) {
                SocialPlayer player = (SocialPlayer)this.owner.players.get(this.owner.playerId);
                boolean avatarChanged = false;
                if (player != null) {
                    // getAvatarId must not return null here, since equals is called on its result.
                    if (!player.getAvatarId().equals(this.avatarId)) {
                        avatarChanged = true;
                    }
                } else {
                    // A missing entry counts as an avatar change, so the first successful update
                    // for a new playerId always posts the notification.
                    player = new SocialPlayer();
                    this.owner.players.put(this.owner.playerId, player);
                    avatarChanged = true;
                }

                // The single-argument decode uses the platform default charset; for example, a
                // name sent as Ann%20Lee is stored as Ann Lee.
                player.setPrivateName(URLDecoder.decode(this.privateName));
                player.setPublicName(URLDecoder.decode(this.publicName));
                player.setAvatarId(this.avatarId);
                if (this.callback != null) {
                    this.callback.onSuccess(this.responseData);
                }

                if (avatarChanged) {
                    EventManager.getInstance().postNotification("NotificationAvatarChanged", null, null);
                }
            } else {
                // Reached only for an unregistered owner whose reply had no data or no uid.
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
        // Transport failures and cancellation both end with onError on the callback, after the
        // base handling.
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
