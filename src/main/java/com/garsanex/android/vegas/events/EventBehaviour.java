/*
 * Event hooks for its image, its action, and state changes, as in SaleSetEvent.
 */
package com.garsanex.android.vegas.events;

public abstract interface EventBehaviour
{
  public abstract String getImageName();
  
  public abstract void onAction();
  
  public abstract void onStateChanged(int paramInt);
}
