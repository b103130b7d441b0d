/*
 * Handles the reply to a wallMessageAdd request. On error code 0 it refetches the target uid's
 * wall, so the callback receives the fresh list rather than the add result. A nonzero code or a
 * failed request calls onError, and a null error message goes to showWallError.
 */
package com.garsanex.android.common.social;

final class WallAddCallback extends SocialRequest
{
  private final ResultCallback callback;
  final WallManager owner;
  private final String uid;

  WallAddCallback(WallManager paramWallManager, SocialManager paramSocialManager, ResultCallback paramResultCallback, String paramString)
  {
    super(paramSocialManager, false);
    this.owner = paramWallManager;
    this.callback = paramResultCallback;
    this.uid = paramString;
  }

  @Override
  public final void onSuccess(int paramInt, byte[] paramArrayOfByte)
  {
    super.onSuccess(paramInt, paramArrayOfByte);
    if (this.owner.client.getErrorCode() == 0)
    {
      // With no callback the refetch is skipped, so the cached own-wall list is not refreshed
      // after an add.
      if (this.callback != null)
        this.owner.requestWallMessages(this.uid, this.callback);
    }
    else if (this.callback != null)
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

  @Override
  public final void onFailure()
  {
    super.onFailure();
    if (this.callback != null)
      this.callback.onError();
  }
}
