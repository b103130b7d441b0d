/*
 * Starts building placement from either a name, for which the city creates a new Building, or an
 * existing Building. In both cases the controller aborts any current placement, enters mode 3 and
 * centers the building. When a name was given and the building reports isPresent, the name is kept
 * as pendingName and removed from the gift manager's store gifts, which PlaceCancelAction may add
 * back.
 */
package com.garsanex.android.vegas;

import android.util.Log;

import com.garsanex.android.common.MessageBox;

final class PlaceBuildingAction extends MessageBox {
   final GameBuildingController owner;

   PlaceBuildingAction(GameBuildingController owner, String name) {
      super(name);
      this.owner = owner;
   }

   @Override
   public final void onNotification(Object sender, Object data) {
      if(data instanceof String) {
         Building building = this.owner.cityController.createBuilding((String)data);
         this.owner.enterBuildMode();
         this.owner.beginPlacingBuilding(building);
      } else if(data instanceof Building) {
         Building building = (Building)data;
         this.owner.enterBuildMode();
         this.owner.beginPlacingBuilding(building);
      }

      if(this.owner.placingBuilding.isPresent() && data instanceof String) {
         Log.e("Wrong cast", data.toString());
         this.owner.pendingName = (String)data;
         GameState.getInstance().getSocial().getGiftManager().removeStoreGift(this.owner.pendingName);
      }
   }
}
