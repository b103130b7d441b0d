/*
 * Posted by ReputationLoadCallback after a vote succeeds; running it opens the owning panel's
 * voting popup.
 */
package com.garsanex.android.vegas.buildmenu;

final class ReloadRunnable
  implements Runnable
{
  final ReputationLoadCallback owner;
  
  ReloadRunnable(ReputationLoadCallback callback)
  {
    this.owner = callback;
  }
  
  @Override
  public final void run()
  {
    this.owner.owner.showVotingPopup();
  }
}
