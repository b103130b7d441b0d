/*
 * Handles the reply to a leaderboard scores request from LeaderboardManager. When the client's
 * error code is 0, the response data, cast to a list, goes to onSuccess; a nonzero code or a
 * failed request calls onError.
 */
package com.garsanex.android.common.social;

import java.util.ArrayList;

final class LeaderboardCallback extends SocialRequest
{
  private final ResultCallback callback;
  final LeaderboardManager owner;

  LeaderboardCallback(LeaderboardManager paramLeaderboardManager, SocialManager paramSocialManager, ResultCallback paramResultCallback)
  {
    super(paramSocialManager, false);
    this.owner = paramLeaderboardManager;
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
      // A non-list responseData throws ClassCastException here; a null one is passed on as null.
      ArrayList localArrayList = (ArrayList)this.responseData;
      if (this.callback != null)
        this.callback.onSuccess(localArrayList);
      return;
    }
    if (this.callback != null)
      this.callback.onError();
  }
}
