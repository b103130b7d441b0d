/*
 * Holds one purchasable pack read from a map and turns it back into a map with toMap, using the
 * same keys so that a pack survives a round trip through DiscountOffer.writeTo.
 */
package com.garsanex.android.vegas;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public final class DiscountPack {
   String caption;
   String icon;
   String id;
   String title;
   String text;
   int count;
   int price;
   ArrayList resources;

   /**
    * The count and price entries must be present Integers because they are unboxed directly. A
    * resources list with fewer than one or more than three items is only logged and is still kept.
    */
   public DiscountPack(HashMap data) {
      this.id = (String)data.get("id");
      this.caption = (String)data.get("caption");
      this.icon = (String)data.get("icon");
      this.title = (String)data.get("title");
      this.text = (String)data.get("text");
      this.count = ((Integer)data.get("count")).intValue();
      this.price = ((Integer)data.get("price")).intValue();
      ArrayList packResources = (ArrayList)data.get("resources");
      if(packResources.size() <= 0 || 3 < packResources.size()) {
         Log.e("ResourcesDiscountPack", "in every pack must be from 1 to 3 resources");
      }

      this.resources = packResources;
   }

   public final HashMap toMap() {
      HashMap map = new HashMap();
      map.put("caption", this.caption);
      map.put("icon", this.icon);
      map.put("id", this.id);
      map.put("title", this.title);
      map.put("text", this.text);
      map.put("count", Integer.valueOf(this.count));
      map.put("price", Integer.valueOf(this.price));
      // The stored list itself goes into the map, not a copy of it.
      map.put("resources", this.resources);
      return map;
   }
}
