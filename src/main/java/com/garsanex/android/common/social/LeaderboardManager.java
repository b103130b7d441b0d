/*
 * Builds leaderboard requests for the social client. Both getters first check the id against the
 * fixed LEADERBOARD_IDS table and call onError at once for an unknown id, without sending
 * anything. A known id produces a query string, sent with a LeaderboardCallback or
 * LeaderboardRankCallback that reports to the given callback.
 */
package com.garsanex.android.common.social;

import java.util.Objects;

public final class LeaderboardManager
{
  public static final String[] LEADERBOARD_IDS = { "luxury", "exp", "money", "awards", "friends", "accuracy" };
  protected SocialManager client;

  public LeaderboardManager(SocialManager paramSocialManager)
  {
    this.client = paramSocialManager;
  }

  public static void init()
  {
  }

  /**
   * Exact, case-sensitive linear match; a null id matches nothing, since equals(null) is false.
   */
  private static boolean isKnownLeaderboard(String paramString)
  {
    boolean bool = false;
    for (int i = 0; i < LEADERBOARD_IDS.length; i++)
    {
      if (LEADERBOARD_IDS[i].equals(paramString))
      {
        bool = true;
        break;
      }
    }
    return bool;
  }

  public final void getLeaderboardScores(String paramString, int paramInt1, int paramInt2, ResultCallback paramResultCallback)
  {
    // Rejecting here keeps unknown ids off the network; a null callback makes the rejection
    // silent.
    if (!isKnownLeaderboard(paramString))
    {
      if (paramResultCallback != null)
        paramResultCallback.onError();
      return;
    }
    // For example, id exp, pos 10, num 20 give leaderboard&leaderboardId=exp&pos=10&num=20.
    String str = "leaderboard&leaderboardId=" + paramString + "&pos=" + String.valueOf(paramInt1) + "&num=" + String.valueOf(paramInt2);
    LeaderboardCallback localLeaderboardCallback = new LeaderboardCallback(this, (SocialManager)Objects.requireNonNull(this.client), paramResultCallback);
    this.client.sendRequest(str, localLeaderboardCallback);
  }

  public final void getLeaderboardRank(String paramString, ResultCallback paramResultCallback)
  {
    if (!isKnownLeaderboard(paramString))
    {
      if (paramResultCallback != null)
        paramResultCallback.onError();
      return;
    }
    // For example, id money gives leaderboardUserRank&leaderboardId=money.
    String str = "leaderboardUserRank&leaderboardId=" + paramString;
    LeaderboardRankCallback localLeaderboardRankCallback = new LeaderboardRankCallback(this, (SocialManager)Objects.requireNonNull(this.client), paramResultCallback);
    this.client.sendRequest(str, localLeaderboardRankCallback);
  }
}
