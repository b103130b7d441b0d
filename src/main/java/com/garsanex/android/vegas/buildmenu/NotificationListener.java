/*
 * Forwards every notification to GuestPanel.refreshReputation and ignores both arguments; the
 * panel creates it with the name notificationFriendlinessChanged and registers it with
 * EventManager.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.common.MessageBox;

final class NotificationListener
  extends MessageBox
{
  final GuestPanel owner;
  
  NotificationListener(GuestPanel panel, String paramString)
  {
    super(paramString);
    this.owner = panel;
  }
  
  @Override
  public final void onNotification(Object paramObject1, Object paramObject2)
  {
    this.owner.refreshReputation();
  }
}
