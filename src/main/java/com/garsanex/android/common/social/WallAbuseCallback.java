/*
 * Handles the reply to a wallMessageAbuse report. It adds no success handling, and sends a null
 * error message to WallManager.showWallError.
 */
package com.garsanex.android.common.social;

final class WallAbuseCallback extends SocialRequest
{
  final WallManager owner;

  WallAbuseCallback(WallManager paramWallManager, SocialManager paramSocialManager)
  {
    super(paramSocialManager, false);
    this.owner = paramWallManager;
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
