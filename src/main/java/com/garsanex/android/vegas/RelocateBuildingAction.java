/*
 * Starts moving an existing building. It aborts other placement, enters mode 5 and shows the
 * building with its place animation. It remembers the cell and flip state so a cancel can restore
 * them, then takes the building off the map, highlights the placement and re-evaluates it at its
 * own cell.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.map.BoardItem;
import com.garsanex.android.vegas.map.IntPoint;

final class RelocateBuildingAction extends MessageBox {
   final GameBuildingController owner;

   RelocateBuildingAction(GameBuildingController owner, String name) {
      super(name);
      this.owner = owner;
   }

   @Override
   public final void onNotification(Object sender, Object data) {
      // relocateDone is set even when data is null, so the guard holds until confirm or cancel
      // clears it.
      if(!this.owner.relocateDone) {
         Building building = (Building)data;
         if(building != null) {
            this.owner.abortPlacement();
            this.owner.mode = 5;
            this.owner.placingBuilding = building;
            this.owner.placingBuilding.setMirrored(true);
            this.owner.placingBuilding.setVisible(true);
            this.owner.relocating = true;
            this.owner.placingBuilding.setAnimationName(this.owner.placingBuilding.getPlaceName());
            this.owner.initialRotated = this.owner.placingBuilding.isFlipped();
            IntPoint cell = this.owner.placingBuilding.getCell();
            this.owner.relocateOrigin.copyFrom(cell);
            this.owner.cityController.removeBuilding((BoardItem)this.owner.placingBuilding);
            this.owner.cityController.highlightPlacement(this.owner.placingBuilding);
            this.owner.updatePlacementAt(cell);
         }

         this.owner.relocateDone = true;
      }
   }
}
