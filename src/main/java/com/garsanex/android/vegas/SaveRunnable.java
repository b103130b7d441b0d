/*
 * Saves the game and swaps in the cached map, but only while usingCachedMap is set and cachedMap
 * is not null.
 */
package com.garsanex.android.vegas;

import org.cocos2d.g.c;

final class SaveRunnable implements Runnable {
   final GameState owner;

   SaveRunnable(GameState owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      if(this.owner.usingCachedMap && this.owner.cachedMap != null) {
         this.owner.awaitingRequest = true;
         this.owner.friendChangePending = true;
         c.h().e().postDelayed(new ShowWaitRunnable(this), 1000L);
         // The save, the map load and the cache clear run while holding this runnable's lock.
         // friendChangePending stays true until the map is loaded.
         synchronized(this) {
            GameState.prepareSave(this.owner);
            GameState.commitSave(this.owner);
            this.owner.gameMap.loadMap(this.owner.cachedMap);
            ShopController.getInstance().showShop();
            // The cache is cleared only after loadMap has read it.
            this.owner.cachedMap.clear();
            this.owner.friendChangePending = false;
         }

         // The reload is posted after the block, once the flag has been cleared.
         c.h().e().post(new ReloadAfterSaveRunnable(this));
      }

   }
}
