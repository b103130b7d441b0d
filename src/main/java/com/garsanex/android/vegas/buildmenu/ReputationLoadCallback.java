/*
 * Receives the result of sendVote: on success it hands a ReloadRunnable to
 * org.cocos2d.g.c.h().e().a, which leads to showVotingPopup; on error nothing happens.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.social.ResultCallback;

final class ReputationLoadCallback
  implements ResultCallback
{
  final GuestPanel owner;
  
  ReputationLoadCallback(GuestPanel panel)
  {
    this.owner = panel;
  }
  
  @Override
  public final void onError() {}
  
  @Override
  public final void onSuccess(Object paramObject)
  {
    org.cocos2d.g.c.h().e().a(new ReloadRunnable(this));
  }
}
