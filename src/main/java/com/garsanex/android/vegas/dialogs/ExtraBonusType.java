/*
 * Two bonus kinds; the private constructor adds no state.
 */
package com.garsanex.android.vegas.dialogs;

public enum ExtraBonusType
{
  EXTRA_BONUS_FACEBOOK, EXTRA_BONUS_TWITTER;

  private ExtraBonusType()
  {
  }
}
