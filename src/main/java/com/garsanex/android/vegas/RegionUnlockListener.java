/*
 * Unboxes a notification's Integer data, such as the region that RegionMap.unlock posts, and
 * passes it to its building's onEvent; data of any other type fails the cast.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.MessageBox;

final class RegionUnlockListener extends MessageBox {
   final Building owner;

   RegionUnlockListener(Building owner, String name) {
      super(name);
      this.owner = owner;
   }

   @Override
   public final void onNotification(Object sender, Object data) {
      Building building = this.owner;
      int value = ((Integer)data).intValue();
      String itemName = this.owner.itemName;
      building.onEvent(value);
   }
}
