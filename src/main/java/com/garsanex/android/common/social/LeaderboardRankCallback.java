/*
 * Handles the reply to a leaderboardUserRank request by reading the pos entry from the response
 * map and passing it to the callback as an Integer. A nonzero error code or a failed request calls
 * onError.
 */
package com.garsanex.android.common.social;

import java.util.HashMap;

final class LeaderboardRankCallback extends SocialRequest
{
  private final ResultCallback callback;
  final LeaderboardManager owner;

  LeaderboardRankCallback(LeaderboardManager paramLeaderboardManager, SocialManager paramSocialManager, ResultCallback paramResultCallback)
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
      // A missing pos calls onError.
      Object localObject = ((HashMap)this.responseData).get("pos");
      // With pos present and a callback set, the value is converted and reported, and the method
      // returns.
      if ((localObject != null) && (this.callback != null))
      {
        int i = 0;
        // pos may arrive as an Integer or a numeric String, for example "7" gives 7. Any other
        // type stays 0, and a non-numeric string throws NumberFormatException.
        if ((localObject instanceof Integer))
          i = ((Integer)localObject).intValue();
        if ((localObject instanceof String))
          i = Integer.valueOf((String)localObject).intValue();
        this.callback.onSuccess(Integer.valueOf(i));
        return;
      }
      // With pos present but no callback, the method returns without reporting anything.
      if (localObject != null)
        return;
    }
    if (this.callback != null)
      this.callback.onError();
  }
}
