/*
 * Two money kinds; the private constructor adds no state.
 */
package com.garsanex.android.vegas.dialogs;

public enum MoneyType
{
  MONEY_TYPE1, MONEY_TYPE2;

  private MoneyType()
  {
  }
}
