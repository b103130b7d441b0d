package com.garsanex.android.vegas.events;

public abstract interface EventInfo2
{
  public abstract String getImageName();
  
  public abstract void onAction();
  
  public abstract void onStateChanged(int paramInt);
}
