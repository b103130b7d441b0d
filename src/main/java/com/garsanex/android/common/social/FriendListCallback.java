/*
 * Applies a friend list response: when the base parse leaves error code zero and the player list
 * is non-null, it goes to updateFriends and NotificationFriendsChanged is posted.
 */
package com.garsanex.android.common.social;

import com.garsanex.android.common.EventManager;

import java.util.ArrayList;

final class FriendListCallback extends SocialRequest
{
  final SocialManager social3;

  FriendListCallback(SocialManager sm)
  {
    super(sm, false);
    this.social3 = sm;
  }

  @Override
  public void onSuccess(int code, byte[] data)
  {
    super.onSuccess(code, data);

    if (this.social3.errorCode == 0)
    {
      ArrayList playerList = (ArrayList)this.responseData;
      if (playerList != null)
      {
        this.social3.updateFriends(playerList);
        EventManager.getInstance().postNotification("NotificationFriendsChanged", null, null);
      }
    }
  }
}
