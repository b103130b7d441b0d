/*
 * Holds an alert's title, message and button text for GuestPanel, which passes it to its own a
 * with 1.0F after a vote. The panel reference is kept so that a(float) can hand this object back
 * through panel.b.
 */
package com.garsanex.android.vegas.buildmenu;

import com.garsanex.android.vegas.dialogs.AlertDialog2;

// shows the alert on the first tick, then unschedules itself
final class DelayedDialog
  implements org.cocos2d.a.i
{
  final GuestPanel panel;
  private final String title;
  private final String message;
  private final String buttonText;
  
  DelayedDialog(GuestPanel panel, String paramString1, String paramString2, String paramString3)
  {
    this.panel = panel;
    this.title = paramString1;
    this.message = paramString2;
    this.buttonText = paramString3;
  }
  
  @Override
  public final void a(float elapsed)
  {
    AlertDialog2.showAlert(this.title, this.message, this.buttonText, null);
    this.panel.b(this);
  }
}
