/*
 * Handles the reply to a wallMessageList request. On error code 0 it passes the list to the
 * callback. When the uid is the current player's, it also stores the list and the current time in
 * WallManager, which getWallMessages serves from until the cache expires.
 */
package com.garsanex.android.common.social;

import com.garsanex.android.common.TimeManager;

import java.util.ArrayList;

final class WallListCallback extends SocialRequest
{
  private final ResultCallback callback;
  final WallManager owner;
  private final String uid;

  WallListCallback(WallManager paramWallManager, SocialManager paramSocialManager, String paramString, ResultCallback paramResultCallback)
  {
    super(paramSocialManager, false);
    this.owner = paramWallManager;
    this.uid = paramString;
    this.callback = paramResultCallback;
  }

  @Override
  public final void onFailure()
  {
    super.onFailure();
    if (this.callback != null)
      this.callback.onError();
  }

  @Override
  public final void onSuccess(int paramInt, byte[] paramArrayOfByte)
  {
    super.onSuccess(paramInt, paramArrayOfByte);
    if (this.owner.client.getErrorCode() == 0)
    {
      ArrayList localArrayList = (ArrayList)this.responseData;
      // Only the player's own wall is cached; other walls go to the callback only. A null uid
      // throws NullPointerException here.
      if (this.uid.equals(this.owner.client.getPlayerId()))
      {
        this.owner.wallMessages = localArrayList;
        // Only the list and time change; unreadCount is left as it was.
        this.owner.cacheTime = TimeManager.getCurrentTime();
      }
      if (this.callback != null)
        this.callback.onSuccess(localArrayList);
      return;
    }
    // A nonzero error code leaves the cache untouched.
    if (this.callback != null)
      this.callback.onError();
  }

  @Override
  public final void reportError(String paramString)
  {
    if (paramString != null)
    {
      super.reportError(paramString);
      return;
    }
    this.owner.showWallError();
  }
}
