/*
 * Links the voting alert to the panel: when the alert reports onCancelled, the vote is submitted
 * through GuestPanel.submitVote.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.vegas.dialogs.CancelCallback;

final class LikeConfirmCallback
  implements CancelCallback
{
  final GuestPanel owner;
  
  LikeConfirmCallback(GuestPanel panel)
  {
    this.owner = panel;
  }
  
  @Override
  public final void onCancelled()
  {
    this.owner.submitVote();
  }
}
