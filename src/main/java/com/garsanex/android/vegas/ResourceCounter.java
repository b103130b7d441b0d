/*
 * Integer counters keyed by string, where a missing key reads as 0.
 */
package com.garsanex.android.vegas;

import java.util.HashMap;

public final class ResourceCounter {
   private HashMap values = new HashMap(10);

   public final void clear() {
      this.values.clear();
   }

   public final HashMap getValues() {
      // Returns the live map, so changes a caller makes to it affect the counter.
      return this.values;
   }

   public final void setValues(HashMap values) {
      // The given map itself is adopted, not copied.
      this.values = values;
   }

   public final void resetIfNegative(String key) {
      Integer value = (Integer)this.values.get(key);
      // Both absent and negative values become 0; zero and positive values are left unchanged.
      if(value == null || value.intValue() < 0) {
         this.values.put(key, Integer.valueOf(0));
      }

   }

   public final void add(int amount, String key) {
      Integer value = (Integer)this.values.get(key);
      int current;
      if(value != null) {
         current = value.intValue();
      } else {
         current = 0;
      }

      // Example: an absent key followed by add(5) stores 5, and a later add(-2) stores 3. There is
      // no clamping, so values can go negative.
      this.values.put(key, Integer.valueOf(amount + current));
   }

   public final void set(int amount, String key) {
      this.values.put(key, Integer.valueOf(amount));
   }

   public final int get(String key) {
      Integer value = (Integer)this.values.get(key);
      int result;
      if(value != null) {
         result = value.intValue();
      } else {
         result = 0;
      }

      return result;
   }
}
