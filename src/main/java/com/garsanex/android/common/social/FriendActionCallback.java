/*
 * Applies the outcome of a friend action on one player id after the base class has parsed the
 * response and set the error code.
 */
package com.garsanex.android.common.social;

import com.garsanex.android.common.EventManager;

import java.util.HashMap;

final class FriendActionCallback extends SocialRequest
{
   final SocialManager social2;
   private final int actionType;
   private final String targetId;

  FriendActionCallback(SocialManager sm, int friendAct, String playerId)
  {
    super(sm, false);
    this.social2 = sm;
    this.actionType = friendAct;
    this.targetId = playerId;
  }

  @Override
  public void onSuccess(int code, byte[] data)
  {
    super.onSuccess(code, data);

    // Action 2 removes the target from the players map; any other action needs a response
    // dictionary with a userId, which is stored and given status 1.
    if (this.social2.errorCode == 0){
      switch (this.actionType) {
        case 2:
          this.social2.players.remove(this.targetId);
          EventManager.getInstance().postNotification("NotificationFriendsChanged", null, null);
          break;
        default:
          HashMap playerDict = (HashMap)this.responseData;
          String playerId = playerDict == null ? null : (String)playerDict.get("userId");
          if (playerId != null)
          {
            this.social2.updatePlayer(playerId, playerDict);
            ((SocialPlayer)this.social2.players.get(playerId)).setStatus(1);
            EventManager.getInstance().postNotification("NotificationFriendsChanged", null, null);  break;
          }
          // With no userId the request counts as failed, so the failure code is set and an error
          // is shown.
          this.social2.errorCode = 67108864;
          this.social2.showError(null);
          break;
      }
    }
  }
}
