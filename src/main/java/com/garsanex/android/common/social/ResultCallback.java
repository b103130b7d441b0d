/*
 * Receives either a result object on success or a bare error signal.
 */
package com.garsanex.android.common.social;

public abstract interface ResultCallback
{
  public abstract void onSuccess(Object result);

  public abstract void onError();
}
