/*
 * Scheduled by PackRegistry; each call removes every pack whose timeEnd is earlier than
 * TimeManager's current time.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.TimeManager;

import java.util.ArrayList;
import java.util.Set;

import org.cocos2d.a.i;

final class ExpiredPackCleaner implements i {
   final PackRegistry registry;

   ExpiredPackCleaner(PackRegistry registry) {
      this.registry = registry;
   }

   @Override
   public final void a(float delta) {
      PackRegistry registry = this.registry;
      // Expired names are collected first and removed afterwards, because removing entries inside
      // the keySet loop would throw ConcurrentModificationException.
      ArrayList expired = null;
      for(String name : (Set<String>)registry.packs.keySet()) {
         // A pack whose timeEnd equals the current time is kept until a later pass.
         if(((PackEntry)registry.packs.get(name)).timeEnd < TimeManager.getCurrentTime()) {
            if(expired == null) {
               expired = new ArrayList();
            }
            expired.add(name);
         }
      }

      if(expired != null && expired.size() != 0) {
         for(String name : (ArrayList<String>)expired) {
            registry.packs.remove(name);
         }
      }
   }
}
