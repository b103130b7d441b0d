/*
 * Handles the server reply to a giftAdd request started by GiftAddTask, reaching the GiftManager
 * through owner.owner. A reply with error code 0 passes responseData to the result callback, and
 * any other code or a failed request calls onError. Each outcome clears the requesting flag, so
 * another gift add can start.
 */
package com.garsanex.android.common.social;

final class GiftAddCallback extends SocialRequest
{
  private final ResultCallback callback;
  final GiftAddTask owner;

  GiftAddCallback(GiftAddTask paramGiftAddTask, SocialManager paramSocialManager, ResultCallback paramResultCallback)
  {
    super(paramSocialManager, false);
    this.owner = paramGiftAddTask;
    this.callback = paramResultCallback;
  }

  @Override
  public final void onFailure()
  {
    super.onFailure();
    this.owner.owner.requesting = false;
    if (this.callback != null)
      this.callback.onError();
  }

  @Override
  public final void onSuccess(int paramInt, byte[] paramArrayOfByte)
  {
    super.onSuccess(paramInt, paramArrayOfByte);
    if (this.owner.owner.social.getErrorCode() == 0)
    {
      if (this.callback != null)
        this.callback.onSuccess(this.responseData);
    }
    else if (this.callback != null)
      this.callback.onError();
    // Runs after the callback for both error codes, so the transaction handler sees every raw
    // reply, including failed ones.
    this.owner.owner.transactionHandler.recordTransaction(paramInt, paramArrayOfByte);
    this.owner.owner.requesting = false;
  }

  @Override
  public final void reportError(String paramString)
  {
    if (paramString != null)
    {
      super.reportError(paramString);
      return;
    }
    // A null message skips the base handler and goes to the gift manager's error display with code
    // 0.
    this.owner.owner.showGiftError(0, paramString);
  }
}
