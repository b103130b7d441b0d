/*
 * Handles the reply to a wallMessageDelete request. On error code 0 it refetches the current
 * player's wall, because the request carries only a message id. A nonzero code or a failed request
 * calls onError, and a null error message goes to showWallError.
 */
package com.garsanex.android.common.social;

final class WallDeleteCallback extends SocialRequest
{
  private final ResultCallback callback;
  final WallManager owner;

  WallDeleteCallback(WallManager paramWallManager, SocialManager paramSocialManager, ResultCallback paramResultCallback)
  {
    super(paramSocialManager, false);
    this.owner = paramWallManager;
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
      // The refetch goes through WallListCallback, so it also replaces WallManager's cached list
      // and cache time.
      if (this.callback != null)
        this.owner.requestWallMessages(this.owner.client.getPlayerId(), this.callback);
    }
    else if (this.callback != null)
      this.callback.onError();
  }

  /**
   * A null message goes to the wall-specific error display.
   */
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
