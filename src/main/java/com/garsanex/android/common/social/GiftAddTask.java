/*
 * Acts as a dialog's cancel hook: when onCancelled fires, it sends a giftAdd request for the
 * stored uid and gift code, with a GiftAddCallback that reports to the result callback and later
 * clears the gift manager's requesting flag.
 */
package com.garsanex.android.common.social;

import com.garsanex.android.vegas.dialogs.CancelCallback;

import java.util.Objects;

final class GiftAddTask
  implements CancelCallback
{
  private final ResultCallback callback;
  private final String giftCode;
  final GiftManager owner;
  private final String uid;

  GiftAddTask(GiftManager paramGiftManager, String paramString1, String paramString2, ResultCallback paramResultCallback)
  {
    this.owner = paramGiftManager;
    this.uid = paramString1;
    this.giftCode = paramString2;
    this.callback = paramResultCallback;
  }

  @Override
  public final void onCancelled()
  {
    // Values go in as given, with no URL encoding; for example, uid 42 and code abc give
    // giftAdd&uid=42&giftCode=abc.
    String str = String.format("giftAdd&uid=%s&giftCode=%s", new Object[] { this.uid, this.giftCode });
    // requireNonNull throws NullPointerException before any request if social is null.
    GiftAddCallback localGiftAddCallback = new GiftAddCallback(this, (SocialManager)Objects.requireNonNull(this.owner.social), this.callback);
    this.owner.social.sendRequest(str, localGiftAddCallback);
  }
}
