/*
 * Keeps packs by name together with an end time. putPack and putPackExpiring build a PackEntry and
 * hand it to storePack, which places it in the map. hasPack tests membership, and exportPacks
 * turns the map into a list of name and timeEnd maps. The constructor registers an
 * ExpiredPackCleaner, with a 10.0 interval argument, that prunes expired entries from the same
 * map. hasPack does not look at timeEnd, so an expired pack still counts until the cleaner removes
 * it.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.TimeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class PackRegistry {
   HashMap packs = new HashMap();

   public PackRegistry() {
      org.cocos2d.a.e_2.a().a(new ExpiredPackCleaner(this), this, 10.0F, false);
   }

   public final void storePack(PackEntry entry) {
      boolean changed;
      // An entry with the same name and end time is left in place; any other entry is put,
      // replacing an older entry of that name.
      if(this.packs.containsKey(entry.name) && ((PackEntry)this.packs.get(entry.name)).timeEnd == entry.timeEnd) {
         changed = false;
      } else {
         changed = true;
      }

      if(changed) {
         this.packs.put(entry.name, entry);
      }

   }

   public final void putPack(String name, int timeEnd) {
      PackEntry entry = new PackEntry();
      entry.name = name;
      entry.timeEnd = timeEnd;
      this.storePack(entry);
   }

   public final void putPackExpiring(String name, int duration) {
      int endTime;
      if(duration == 0) {
         // a zero duration gets a fixed far-future end time
         endTime = 1893456000;
      } else {
         // Example: a duration of 3600 and a current time of 1000 give an end time of 4600; the
         // sum is truncated to an int.
         endTime = (int)((double)duration + TimeManager.getCurrentTime());
      }

      this.putPack(name, endTime);
   }

   public final boolean hasPack(String name) {
      return this.packs.keySet().contains(name);
   }

   /**
    * Entries come out in HashMap iteration order, which is not stable.
    */
   public final HashMap exportPacks() {
      ArrayList packList = new ArrayList();
      String name;
      PackEntry entry;
      HashMap packData;
      for(Iterator iterator = this.packs.keySet().iterator(); iterator.hasNext(); packList.add(packData)) {
         name = (String)iterator.next();
         entry = (PackEntry)this.packs.get(name);
         packData = new HashMap();
         packData.put("name", entry.name);
         packData.put("timeEnd", Integer.valueOf(entry.timeEnd));
      }

      HashMap result = new HashMap();
      result.put("packs", packList);
      return result;
   }
}
