/*
 * Applies a community list response: after the base class parses it and sets the error code, a
 * zero code with a non-null data list replaces the random users and posts
 * NotificationCommunityChanged.
 */
package com.garsanex.android.common.social;

import com.garsanex.android.common.EventManager;

import java.util.ArrayList;

final class CommunityListCallback extends SocialRequest
{
  final SocialManager social4;

  CommunityListCallback(SocialManager sm)
  {
    super(sm, false);
    this.social4 = sm;
  }

  @Override
  public void onSuccess(int code, byte[] data)
  {
    super.onSuccess(code, data);

    if (this.social4.errorCode == 0)
    {
      ArrayList dataList = (ArrayList)this.responseData;
      if (dataList != null)
      {
        this.social4.updateRandomUsers(dataList);
        EventManager.getInstance().postNotification("NotificationCommunityChanged", null, null);
      }
    }
  }
}
