/*
 * Tracks active bonuses grouped by the config param that each one affects. addBonuses and
 * removeBonuses look up each name's param under the config "bonuses" map, then add or remove a
 * BonusEntry in that param's list. getBonusTotal sums the configured "value" of every entry in one
 * param's list. Adding a name twice keeps two entries, so one removal drops one copy.
 */
package com.garsanex.android.vegas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class BonusRegistry {
   private HashMap bonuses = new HashMap();

   public final void clear() {
      this.bonuses = new HashMap();
   }

   private static String getBonusParam(String bonusName) {
      // Throws NullPointerException when the bonus name has no entry in the "bonuses" config.
      return (String)((HashMap)((HashMap)ConfigHolder.getInstance().get("bonuses")).get(bonusName)).get("param");
   }

   public final void addBonuses(ArrayList bonusNames) {
      if(bonusNames != null) {
         Iterator iterator = bonusNames.iterator();

         while(iterator.hasNext()) {
            String bonusName = (String)iterator.next();
            String param = getBonusParam(bonusName);
            ArrayList entries = (ArrayList)this.bonuses.get(param);
            // A param's list is created on the first bonus that targets it.
            if(entries == null) {
               entries = new ArrayList();
               this.bonuses.put(param, entries);
            }

            BonusEntry entry = new BonusEntry(this, (byte)0);
            entry.param = bonusName;
            entries.add(entry);
         }
      }

   }

   public final void removeBonuses(ArrayList bonusNames) {
      if(bonusNames != null) {
         Iterator iterator = bonusNames.iterator();

         while(iterator.hasNext()) {
            String bonusName = (String)iterator.next();
            String param = getBonusParam(bonusName);
            ArrayList entries = (ArrayList)this.bonuses.get(param);
            if(entries != null) {
               Iterator entryIterator = entries.iterator();

               while(entryIterator.hasNext()) {
                  BonusEntry entry = (BonusEntry)entryIterator.next();
                  // Only the first matching entry is removed. The break also stops the loop from
                  // advancing an iterator over a list it has just changed, which would throw
                  // ConcurrentModificationException.
                  if(entry.param.equals(bonusName)) {
                     entries.remove(entry);
                     break;
                  }
               }
            }
         }
      }

   }

   public final int getBonusTotal(String param) {
      int total = 0;
      ArrayList entries = (ArrayList)this.bonuses.get(param);
      if(entries != null) {
         // Example: two entries whose config values are 5 and 10 give 15; a param with no list
         // gives 0.
         for(Iterator iterator = entries.iterator(); iterator.hasNext(); total += ((Integer)((HashMap)((HashMap)ConfigHolder.getInstance().get("bonuses")).get(((BonusEntry)iterator.next()).param)).get("value")).intValue()) {
            ;
         }
      }

      return total;
   }
}
