package com.garsanex.android.common.social;

import com.garsanex.android.vegas.dialogs.CancelCallback;

/**
 * Cancel hook: like a finished gift add, it lets the next gift confirmation open.
 */
final class GiftFlushTask
  implements CancelCallback
{
  final GiftManager owner;

  GiftFlushTask(GiftManager paramGiftManager)
  {
    this.owner = paramGiftManager;
  }

  @Override
  public final void onCancelled()
  {
    this.owner.requesting = false;
  }
}
