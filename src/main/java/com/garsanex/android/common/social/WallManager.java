/*
 * Handles wall requests to the social client: listing, adding, deleting and reporting messages,
 * each sent as a query string with a callback object that reports back here. The current player's
 * wall is cached together with the time it was fetched. An add or delete reply with error code 0
 * triggers a fresh list request, which refills that cache. showWallError maps the client's wall
 * error codes to message ids.
 */
package com.garsanex.android.common.social;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.TimeManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class WallManager
{
  protected SocialManager client;
  /**
   * Time of the last own-wall fetch, from TimeManager.getCurrentTime; 0 until the first fetch.
   */
  protected double cacheTime;
  protected int unreadCount;
  protected ArrayList wallMessages;

  public WallManager(SocialManager paramSocialManager)
  {
    this.client = paramSocialManager;
  }

  /**
   * Resetting cacheTime to 0 makes the next own-wall call fetch again, provided the current time
   * is past 60.
   */
  public final void clearCache()
  {
    this.wallMessages = null;
    this.cacheTime = 0.0D;
    this.unreadCount = 0;
  }

  protected final void requestWallMessages(String paramString, ResultCallback paramResultCallback)
  {
    // uid goes in unencoded; for example, uid 42 gives wallMessageList&uid=42.
    String str = "wallMessageList&uid=" + paramString;
    WallListCallback localWallListCallback = new WallListCallback(this, (SocialManager)Objects.requireNonNull(this.client), paramString, paramResultCallback);
    this.client.sendRequest(str, localWallListCallback);
  }

  public final void getWallMessages(String paramString, ResultCallback paramResultCallback)
  {
    // the player's own wall is served from the cache for 60 seconds
    if (paramString.equals(this.client.getPlayerId()) && !(60.0D + this.cacheTime < TimeManager.getCurrentTime()))
    {
      // For example, with cacheTime 1000, a call at 1059 is answered from the cache and a call at
      // 1061 sends a request. A null uid throws NullPointerException in the check above.
      paramResultCallback.onSuccess(this.wallMessages);
      return;
    }
    requestWallMessages(paramString, paramResultCallback);
  }

  public final void addWallMessage(String paramString1, String paramString2, ResultCallback paramResultCallback)
  {
    // Only the text is URL-encoded, using the platform default charset; for example, "hi there"
    // becomes hi+there.
    String str = "wallMessageAdd&uid=" + paramString1 + "&text=" + URLEncoder.encode(paramString2);
    WallAddCallback localWallAddCallback = new WallAddCallback(this, (SocialManager)Objects.requireNonNull(this.client), paramResultCallback, paramString1);
    this.client.sendRequest(str, localWallAddCallback);
  }

  public final void addWallMessage(String paramString1, String paramString2)
  {
    // Without a callback, a successful add triggers no refetch, and a failure is reported to no
    // caller.
    addWallMessage(paramString1, paramString2, null);
  }

  public final void deleteWallMessage(String paramString, ResultCallback paramResultCallback)
  {
    // The messageId is inserted unencoded.
    String str = "wallMessageDelete&messageId=" + paramString;
    WallDeleteCallback localWallDeleteCallback = new WallDeleteCallback(this, (SocialManager)Objects.requireNonNull(this.client), paramResultCallback);
    this.client.sendRequest(str, localWallDeleteCallback);
  }

  public final void reportWallMessage(String paramString1, String paramString2)
  {
    // The report's reply is handled only for errors; the caller gets no result.
    String str = "wallMessageAbuse&messageId=" + paramString1 + "&text=" + URLEncoder.encode(paramString2);
    WallAbuseCallback localWallAbuseCallback = new WallAbuseCallback(this, (SocialManager)Objects.requireNonNull(this.client));
    this.client.sendRequest(str, localWallAbuseCallback);
  }

  protected final void showWallError()
  {
    String str;
    // Codes 4001 to 4006 map to specific text ids; any other code falls back to the client's
    // generic showError(null).
    switch (this.client.getErrorCode())
    {
    case 4001:
      str = "soc_E_WALL_USER_NOT_FOUND";
      break;
    case 4002:
      str = "soc_E_SRV_WALL_MESSAGE_TOO_LONG";
      break;
    case 4003:
      str = "soc_E_SRV_WALL_POST_BLOCKED_BY_USER";
      break;
    case 4004:
      str = "soc_E_SRV_WALL_POST_BLOCKED_BY_SYS";
      break;
    case 4005:
      str = "soc_E_SRV_WALL_INVALID_MESSAGE";
      break;
    case 4006:
      str = "soc_E_UNABLE_DELETE_MESSAGE";
      break;
    default:
      str = null;
      break;
    }
    if (str == null)
    {
      this.client.showError(null);
      return;
    }
    // The message is shown through an ActionShowMessage notification whose title is
    // errorConnection and whose text is the mapped id.
    HashMap localHashMap = new HashMap();
    localHashMap.put("titleId", "errorConnection");
    localHashMap.put("textId", str);
    EventManager.getInstance().postNotification("ActionShowMessage", null, localHashMap);
  }
}
