/*
 * Enters road mode: it locks the map, finds the cell under the screen center and starts a fresh
 * one-cell plan there, using the road grid's road layer as the moving piece. abortPlacement runs
 * before mode becomes 1, so a building placement or relocation in progress is cancelled. The
 * closing notification reports 0.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.map.IsoConverter;
import org.cocos2d.g.c;
import org.cocos2d.m.e;
import org.cocos2d.m.g;

final class PlaceRoadAction extends MessageBox {
   final GameBuildingController owner;

   PlaceRoadAction(GameBuildingController owner, String name) {
      super(name);
      this.owner = owner;
   }

   @Override
   public final void onNotification(Object sender, Object data) {
      GameState.getInstance().setMapLocked(true);
      g size = c.h().i();
      e center = e.b();
      this.owner.a(size.a / 2.0F, size.b / 2.0F, center);
      IsoConverter.fromIso(center, center);
      this.owner.roadPiece = this.owner.cityController.getRoadGrid().getRoadLayer();
      this.owner.placeRoadCell((int)center.a, (int)center.b, true);
      this.owner.abortPlacement();
      this.owner.mode = 1;
      EventManager.getInstance().postNotification("NotifyPlaceRoad", null, Integer.valueOf(0));
   }
}
