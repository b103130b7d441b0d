/*
 * Maps keys to whole-percent discounts and turns each into a price multiplier.
 */
package com.garsanex.android.vegas;

import java.util.HashMap;

public final class DiscountTable {
   private HashMap discounts = new HashMap();

   public final float getDiscount(String key) {
      Integer value = (Integer)this.discounts.get(key);
      int percent;
      if(value != null) {
         percent = value.intValue();
      } else {
         percent = 0;
      }

      // Example: 25 gives (100 - 25) / 100 = 0.75; an absent key gives 1.0.
      return (float)(100 - percent) / 100.0F;
   }

   public final void setDiscounts(HashMap discounts) {
      // The given map itself is stored, so later changes to it show up here.
      this.discounts = discounts;
   }

   final HashMap getDiscounts() {
      return this.discounts;
   }
}
