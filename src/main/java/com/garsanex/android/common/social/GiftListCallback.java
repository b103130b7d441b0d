/*
 * Handles the reply to a gift list request for GiftManager. A list response is merged into the
 * manager, and the callback receives the manager's whole gifts collection; any other response
 * calls onError.
 */
package com.garsanex.android.common.social;

import java.util.ArrayList;

final class GiftListCallback extends SocialRequest
{
  private final ResultCallback callback;
  final GiftManager owner;

  GiftListCallback(GiftManager paramGiftManager, SocialManager paramSocialManager, ResultCallback paramResultCallback)
  {
    super(paramSocialManager, false);
    this.owner = paramGiftManager;
    this.callback = paramResultCallback;
  }

  @Override
  public final void onFailure()
  {
    // A failure is reported to the result callback as onError, and the next request asks again.
    super.onFailure();
    this.owner.markStale();
    if (this.callback != null)
      this.callback.onError();
  }

  @Override
  public final void onSuccess(int paramInt, byte[] paramArrayOfByte)
  {
    super.onSuccess(paramInt, paramArrayOfByte);
    // A null responseData fails instanceof, so it reaches onError below, not the merge.
    if ((this.responseData instanceof ArrayList))
    {
      if (this.responseData != null)
      {
        this.owner.mergeGifts((ArrayList)this.responseData);
        if (this.callback != null)
          this.callback.onSuccess(this.owner.gifts);
      }
      return;
    }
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
    // A null message goes to the gift manager's error display with code 0, not the base handler.
    this.owner.showGiftError(0, paramString);
  }
}
