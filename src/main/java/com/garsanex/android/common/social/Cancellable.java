/*
 * Declares one cancel operation for pending work such as a SocialRequest.
 */
package com.garsanex.android.common.social;

public abstract interface Cancellable
{
  public abstract void cancel();
}
