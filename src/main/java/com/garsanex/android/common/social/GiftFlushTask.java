package com.garsanex.android.common.social;

import com.garsanex.android.vegas.dialogs.CancelCallback;

/**
 * Cancel hook that runs the same GiftManager step that follows a gift add.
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
    GiftManager.access$200(this.owner);
  }
}
