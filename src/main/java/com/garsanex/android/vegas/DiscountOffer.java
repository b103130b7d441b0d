/*
 * Models an offer with a title, text and a list of DiscountPack entries; it is built from a
 * config-style map and written back to one by writeTo, and consumePack is the only method that
 * changes the pack list.
 */
package com.garsanex.android.vegas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class DiscountOffer {
   String title;
   String text;
   public ArrayList packs;

   /**
    * Expects a "packs" entry holding a list of maps, and each map becomes a DiscountPack in list
    * order.
    */
   public DiscountOffer(HashMap data) {
      this.title = (String)data.get("title");
      this.text = (String)data.get("text");
      ArrayList packData = (ArrayList)data.get("packs");
      ArrayList loadedPacks = new ArrayList();
      Iterator iterator = packData.iterator();

      while(iterator.hasNext()) {
         HashMap pack = (HashMap)iterator.next();
         loadedPacks.add(new DiscountPack(pack));
      }

      this.packs = loadedPacks;
   }

   /**
    * Decrements the first pack whose id matches, and that pack leaves the list only when its count
    * reaches exactly zero: a count of 1 becomes 0 and the pack is removed. An id that matches no
    * pack changes nothing.
    */
   public final void consumePack(String id) {
      int index = 0;

      int size;
      for(size = this.packs.size(); index < size; ++index) {
         DiscountPack pack = (DiscountPack)this.packs.get(index);
         if(pack.id.equals(id)) {
            --pack.count;
            if(pack.count == 0) {
               this.packs.remove(pack);
               break;
            }
            break;
         }
      }

   }

   public final void writeTo(HashMap data) {
      data.put("title", this.title);
      data.put("text", this.text);
      ArrayList packMaps = new ArrayList();
      Iterator iterator = this.packs.iterator();

      while(iterator.hasNext()) {
         DiscountPack pack = (DiscountPack)iterator.next();
         packMaps.add(pack.toMap());
      }

      data.put("packs", packMaps);
   }
}
