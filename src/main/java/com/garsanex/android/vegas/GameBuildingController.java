/*
 * Drives the map editing modes: laying roads, placing a new building, relocating an existing one
 * and picking buildings for removal. The action observers registered in the constructor enter the
 * modes, and the release handler turns road mode 1 into mode 2. The motion handlers then move the
 * road piece or building under the finger. Tints, highlights and
 * NotifyPlaceRoad/NotifyPlaceBuilding notifications report whether the current spot is valid.
 * confirmPlacement and cancelPlacement finish the active mode and both end with mode 0. The action
 * classes read and write the package-private fields directly, and the last constructed controller
 * is kept for getInstance.
 */
package com.garsanex.android.vegas;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashMap;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.vegas.map.BoardItem;
import com.garsanex.android.vegas.map.IntPoint;
import com.garsanex.android.vegas.map.IsoConverter;
import com.garsanex.android.vegas.dialogs.AlertDialog2;
import org.cocos2d.c.d;
import org.cocos2d.e.b;
import org.cocos2d.g.c;
import org.cocos2d.m.e;
import org.cocos2d.m.g;
import org.cocos2d.m.j;

public final class GameBuildingController extends b implements org.cocos2d.a.i {
   /**
    * Overwritten by every constructor call, so getInstance returns the newest controller, or null
    * before the first one exists.
    */
   private static GameBuildingController instance = null;
   /**
    * Holds the registered action observers, one per action name, in registration order.
    */
   private MessageBox[] actions;
   /**
    * Shifted position of the touch that began the current gesture, as returned by f; drags in d
    * are measured against it.
    */
   e lastTouchWorld;
   CityMapLayer cityController;
   private float density;
   /**
    * Values used here: 0 idle, 1 road with no start fixed yet, 2 road extending from roadStart, 3
    * placing a new building, 4 selecting for removal, 5 relocating.
    */
   int mode;
   /**
    * Set by d while the finger is inside the edge margin; a(float) scrolls each frame while it
    * stays true.
    */
   boolean scrolling;
   e scrollDirection;
   BoardItem roadPiece;
   Building placingBuilding;
   String pendingName;
   /**
    * Ends of the current road segment; roadEnd falls back to roadStart when no path is found, and
    * after a committed release roadEnd becomes the next start.
    */
   IntPoint roadStart;
   IntPoint roadEnd;
   /**
    * Building cell in iso form, taken when a touch begins in mode 3 or 5; the drag is added to it
    * in d.
    */
   e placementOffset;
   /**
    * Last cell passed to placeRoadCell; d skips repeats of it and b tests it on release.
    */
   IntPoint lastRoadCell;
   /**
    * Flip state of the last confirmed building, reapplied to the next building that allows
    * rotation.
    */
   boolean lastRotated;
   /**
    * Flip state when relocation began, restored by cancelRelocation.
    */
   boolean initialRotated;
   int tutorialStep;
   /**
    * Set by RelocateBuildingAction and cleared by the Ok and Cancel actions; while set, a cancel
    * does not return a pending store gift.
    */
   boolean relocating;
   IntPoint relocateOrigin;
   /**
    * Set once a relocation starts and cleared on confirm or cancel, so further relocation
    * notifications are ignored in between.
    */
   boolean relocateDone;
   /**
    * Set when a touch is taken and cleared on release or when the touch goes unused, so a second
    * touch is refused meanwhile.
    */
   boolean touchBusy;

   public final Building getPlacingBuilding() {
      return this.placingBuilding;
   }

   public final int getMode() {
      return this.mode;
   }

   /**
    * Must run before any action is posted, because it registers the observers that react to them.
    */
   public GameBuildingController(CityMapLayer cityController) {
      this.touchBusy = false;
      this.roadStart = new IntPoint();
      this.roadEnd = new IntPoint();
      this.lastTouchWorld = new e();
      this.placementOffset = new e();
      this.lastRoadCell = new IntPoint();
      this.relocateOrigin = new IntPoint();
      c.h();
      // Screen density scales the 50-unit finger offset and the edge-scroll margin to pixels.
      this.density = c.b().getResources().getDisplayMetrics().density;
      instance = this;
      this.cityController = cityController;
      this.mode = 0;
      this.b(true);
      this.W();
      EventManager eventManager = EventManager.getInstance();
      this.actions = new MessageBox[8];
      this.actions[0] = new PlaceRoadAction(this, "ActionPlaceRoad");
      eventManager.addObserver(this.actions[0]);
      this.actions[1] = new PlaceBuildingAction(this, "ActionPlaceBuilding");
      eventManager.addObserver(this.actions[1]);
      this.actions[2] = new RelocateBuildingAction(this, "ActionRelocateBuilding");
      eventManager.addObserver(this.actions[2]);
      this.actions[3] = new PlaceOkAction(this, "ActionPlaceOk");
      eventManager.addObserver(this.actions[3]);
      this.actions[4] = new PlaceCancelAction(this, "ActionPlaceCancel");
      eventManager.addObserver(this.actions[4]);
      this.actions[5] = new PlaceRotateAction(this, "ActionPlaceRotate");
      eventManager.addObserver(this.actions[5]);
      this.actions[6] = new RemoveStuffAction(this, "ActionRemoveStuff");
      eventManager.addObserver(this.actions[6]);
      this.actions[7] = new NewGameAction(this, "ActionNewGame");
      eventManager.addObserver(this.actions[7]);
   }

   public static GameBuildingController getInstance() {
      return instance;
   }

   @Override
   public final void e_() {
      super.e_();
   }

   @Override
   protected final void q() {
      d dispatcher = d.b();
      dispatcher.a(this, 45, true);
   }

   void updatePlacementAt(IntPoint cell) {
      this.updatePlacement(cell.x, cell.y);
   }

   /**
    * Moves the building to the cell and re-evaluates it. From getPlacementState, states 1 and 2
    * count as valid, and state 2 also flips a rotatable building. In mode 3, state 3 becomes valid
    * only if a connecting road can be planned.
    */
   private void updatePlacement(int x, int y) {
      this.placingBuilding.moveTo(x, y);
      boolean noRotate = this.placingBuilding.isNoRotate();
      int state = this.cityController.getPlacementState((BoardItem)this.placingBuilding);
      if(!noRotate && state == 2) {
         this.placingBuilding.flip();
      }

      // The road plan from the previous position is dropped first, so a stale connection never
      // makes the new spot valid.
      this.cityController.getRoadGrid().cancelPlan();
      // Example: in mode 3, state 3 with a found plan and a passing loop check sets plan level 1
      // and state 1, so the building gets the valid tint, highlight 2 and notification state 1.
      if(this.mode == 3 && state == 3) {
         // a connecting road is needed: try to find one from the building's cells
         PathFinder pathFinder = this.cityController.pathfinder;
         ArrayList cells = new ArrayList();

         // Cells are offsets from the anchor cell; anchor (5,7) with offset (1,0) gives map cell
         // (6,7).
         for(IntPoint offset : (ArrayList<IntPoint>)this.placingBuilding.getCells()) {
            int cellX = this.placingBuilding.getCell().x + offset.x;
            int baseY = this.placingBuilding.getCell().y;
            int cellY = offset.y + baseY;
            cells.add(new IntPoint(cellX, cellY));
         }

         RoadPlan plan = pathFinder.findPathFromCells(cells);
         if(plan != null) {
            this.cityController.getRoadGrid().planRoads(plan);
         }

         // Validity comes from the road grid's loop check whether or not a plan was found, and the
         // plan level follows the same result.
         boolean valid = this.cityController.getRoadGrid().hasClosedLoop();
         this.cityController.getRoadGrid().setPlanLevel(valid ? 1 : 0);
         if(valid) {
            state = 1;
         }
      }

      j color;
      if(state == 1) {
         color = j.a(127, 255, 127);
      } else {
         color = j.a(255, 127, 127);
      }

      this.placingBuilding.setColor(color);
      this.placingBuilding.clearCells();
      // States 1 and 2 give highlight 2 and notification state 1; any other state gives 0 for
      // both, for example state 3 with no road.
      this.placingBuilding.highlight(state != 1 && state != 2 ? 0 : 2);
      HashMap map = new HashMap(3);
      map.put("state", Integer.valueOf(state != 1 && state != 2 ? 0 : 1));
      map.put("norotate", Boolean.valueOf(noRotate));
      map.put("building", this.placingBuilding);
      EventManager.getInstance().postNotification("NotifyPlaceBuilding", null, map);
   }

   /**
    * Puts the held building back at relocateOrigin and on the map, and restores its base animation
    * and the flip state from when relocation began. It then posts NotifyPlaceBuilding with state 2
    * and placed false. It does nothing when no building is held.
    */
   private void cancelRelocation() {
      if(this.placingBuilding != null) {
         this.placingBuilding.setCell(this.relocateOrigin);
         this.cityController.addBuilding((BoardItem)this.placingBuilding);
         this.placingBuilding.clearHighlight();
         if(this.cityController.isOverviewMode()) {
            this.placingBuilding.clearCells();
         } else {
            this.placingBuilding.highlightCells();
         }

         this.placingBuilding.setMirrored(false);
         this.placingBuilding.setAnimationName(this.placingBuilding.getBaseName());
         // Visibility follows overview mode, matching the confirmed relocation in
         // confirmPlacement.
         this.placingBuilding.setVisible(this.cityController.isOverviewMode());
         if(this.initialRotated != this.placingBuilding.isFlipped()) {
            this.placingBuilding.flip();
         }

         this.placingBuilding = null;
         this.cityController.clearHighlights();
         HashMap map = new HashMap(3);
         map.put("state", Integer.valueOf(2));
         map.put("placed", Boolean.FALSE);
         map.put("building", this.placingBuilding);
         EventManager.getInstance().postNotification("NotifyPlaceBuilding", null, map);
      }

   }

   /**
    * The caller sets mode 3 first (enterBuildMode), because updatePlacement only tries a road
    * connection in mode 3.
    */
   void beginPlacingBuilding(Building building) {
      this.placingBuilding = building;
      this.placingBuilding.setMirrored(true);
      if(this.lastRotated && !this.placingBuilding.isNoRotate()) {
         this.placingBuilding.flip();
      }

      // start at the cell under the screen center
      g size = c.h().i();
      // The screen center is converted to a map cell, and the building is pulled back by half its
      // size so it sits centered there.
      e center = this.e(size.a / 2.0F, size.b / 2.0F);
      e source = new e();
      source.a(center);
      IsoConverter.fromIso(source, center);
      // Example: size 3 and center cell (10,12) give anchor (9,11); with integer division, size 4
      // pulls back by 2.
      int half = this.placingBuilding.getSize() / 2;
      this.updatePlacement((int)center.a - half, (int)center.b - half);
   }

   /**
    * Destroys the unplaced building and posts NotifyCancelBuilding and NotifyPlaceBuilding with
    * the same map; mode is left unchanged.
    */
   private void cancelBuildingPlacement() {
      if(this.placingBuilding != null) {
         this.placingBuilding.clearCells();
         this.placingBuilding.destroy();
         HashMap map = new HashMap(3);
         map.put("state", Integer.valueOf(2));
         map.put("placed", Boolean.FALSE);
         map.put("building", this.placingBuilding);
         EventManager.getInstance().postNotification("NotifyCancelBuilding", null, map);
         EventManager.getInstance().postNotification("NotifyPlaceBuilding", null, map);
         this.placingBuilding = null;
         this.cityController.clearHighlights();
      }

   }

   /**
    * Only advances TutorialManager by one step; reached through TutorialCloseRunnable.
    */
   public static void resetTools() {
      TutorialManager.getInstance().advanceStep();
   }

   /**
    * Finishes the active mode; the extra counter and mode are reset to 0 on every path, including
    * a failed money check in mode 3.
    */
   public final void confirmPlacement() {
      switch(this.mode) {
      case 1:
      case 2:
         // The road modes keep the planned road with collectPlan, where cancel uses resetPlan, and
         // then release the road layer.
         this.cityController.getRoadGrid().collectPlan();
         this.cityController.getRoadGrid().releaseRoadLayer();
         this.roadPiece = null;
         break;
      case 3: {
         int money1 = this.placingBuilding.getMoney1Income();
         int money2 = this.placingBuilding.getMoney2Income();
         GameState.getInstance().getWarehouse();
         placement: {
            // Money is checked only for a building that is neither in ShopData's placing state nor
            // already present; both incomes are passed to the spend checks negated.
            if(!ShopData.isPlacing() && !this.placingBuilding.isPresent()) {
               // A failed check shows the dialog for that currency (0 or 1), posts
               // ActionPlaceCancel and skips the rest of the block, but the road plan is still
               // collected afterwards.
               if(!GameState.getInstance().canSpendBucks(-money1)) {
                  GameState.showNotEnoughMoneyDialog(0);
                  EventManager.getInstance().postNotification("ActionPlaceCancel", null, null);
                  break placement;
               }

               if(!GameState.getInstance().canSpendPiastres(-money2)) {
                  GameState.showNotEnoughMoneyDialog(1);
                  EventManager.getInstance().postNotification("ActionPlaceCancel", null, null);
                  break placement;
               }
            }

            GameState.getInstance().getWarehouse();
            ShopData.resetPlacing();
            this.cityController.addBuilding(this.placingBuilding);
            this.placingBuilding.setMirrored(false);
            GameState.getInstance().onBuildingPurchased(this.placingBuilding);
            // Remembered so the next new building starts with the same orientation.
            this.lastRotated = this.placingBuilding.isFlipped();
            HashMap map = new HashMap(3);
            map.put("state", Integer.valueOf(2));
            map.put("placed", Boolean.TRUE);
            map.put("building", this.placingBuilding);
            EventManager.getInstance().postNotification("NotifyPlaceBuilding", null, map);
            if(this.cityController.isOverviewMode()) {
               this.placingBuilding.clearCells();
            } else {
               this.placingBuilding.clearHighlight();
               this.placingBuilding.highlightCells();
               this.placingBuilding.setVisible(false);
            }

            this.placingBuilding = null;
            this.cityController.clearHighlights();
            // Runs after the building joins the map and the highlights are cleared.
            this.cityController.refillRoadPool();
         }

         this.cityController.getRoadGrid().collectPlan();
         break;
      }
      case 4:
         this.cityController.demolishSelected();
         break;
      case 5:
         this.cityController.addBuilding((BoardItem)this.placingBuilding);
         this.placingBuilding.clearHighlight();
         if(this.cityController.isOverviewMode()) {
            this.placingBuilding.clearCells();
         } else {
            this.placingBuilding.highlightCells();
         }

         this.placingBuilding.setMirrored(false);
         this.placingBuilding.setAnimationName(this.placingBuilding.getBaseName());
         this.placingBuilding.setVisible(this.cityController.isOverviewMode());
         GameState.getInstance();
         GameState.logRelocation(this.placingBuilding, this.relocateOrigin);
         this.placingBuilding = null;
         this.cityController.clearHighlights();
         // Cleared so the next relocation notification is accepted again.
         this.relocateDone = false;
         break;
      default:
         break;
      }

      GameState.getInstance().setExtraCounter(0);
      this.mode = 0;
   }

   /**
    * Counterpart of confirmPlacement: road plans are reset, a new building is destroyed, the
    * selection is cleared or a relocation is undone, and mode again ends at 0.
    */
   public final void cancelPlacement() {
      switch(this.mode) {
      case 1:
      case 2:
         this.cityController.getRoadGrid().resetPlan();
         this.cityController.getRoadGrid().releaseRoadLayer();
         this.roadPiece = null;
         // The road-failure tutorial dialog appears only when tutorialStep is 3 or more; closing
         // it leads to TutorialCloseCallback.
         if(this.tutorialStep >= 3) {
            c.h();
            String title = String.format(c.b().getString(R.string.tutorialWindowTitle), Integer.valueOf(2));
            c.h();
            String text = c.b().getString(R.string.tutorialRoadBuildFailedText);
            c.h();
            AlertDialog2.showAlert(title, text, c.b().getString(R.string.buttonCloseText), new TutorialCloseCallback(this));
         }
         break;
      case 3:
         this.cancelBuildingPlacement();
         this.cityController.getRoadGrid().resetPlan();
         break;
      case 4:
         this.cityController.clearSelection();
         break;
      case 5:
         this.cancelRelocation();
         this.relocateDone = false;
         break;
      default:
         break;
      }

      GameState.getInstance().setExtraCounter(0);
      this.mode = 0;
   }

   /**
    * Acts only in modes 3 and 5 with a building held; re-running placement at the same cell
    * refreshes validity, tint and notification for the new orientation.
    */
   public final void rotatePlacement() {
      switch(this.mode) {
      case 3:
      case 5:
         if(this.placingBuilding != null) {
            this.placingBuilding.flip();
            this.updatePlacementAt(this.placingBuilding.getCell());
         }
         break;
      default:
         break;
      }
   }

   /**
    * Moves the road piece to the cell and re-plans the road. With startNew it plans just that
    * cell; otherwise it plans a path from roadStart.
    */
   void placeRoadCell(int x, int y, boolean startNew) {
      this.roadPiece.moveTo(x, y);
      // placeable holds isCellBlocked's answer; only when it is true is any road planned and the
      // piece given the first tint.
      boolean placeable = this.cityController.isCellBlocked(x, y);
      this.cityController.getRoadGrid().cancelPlan();
      if(startNew) {
         if(placeable) {
            this.cityController.getRoadGrid().planRoad(x, y);
         }

         this.roadStart.setXY(x, y);
         this.roadEnd.setXY(x, y);
      } else {
         RoadPlan plan;
         if(placeable) {
            plan = this.cityController.getRoadPath(this.roadStart.x, this.roadStart.y, x, y);
         } else {
            plan = null;
         }

         if(plan != null) {
            this.cityController.getRoadGrid().planRoads(plan);
            this.roadEnd.setXY(x, y);
         } else {
            this.roadEnd.copyFrom(this.roadStart);
         }
      }

      this.lastRoadCell.setXY(x, y);
      int valid;
      // Valid needs both the loop check and the cell test; the same flag goes into the
      // notification and the plan level.
      if(this.cityController.getRoadGrid().hasClosedLoop() && placeable) {
         valid = 1;
      } else {
         valid = 0;
      }

      j color;
      if(placeable) {
         color = j.a(127, 255, 127);
      } else {
         color = j.a(255, 127, 127);
      }

      this.roadPiece.setColor(color);
      EventManager.getInstance().postNotification("NotifyPlaceRoad", null, Integer.valueOf(valid != 0 ? 1 : 0));
      this.cityController.getRoadGrid().setPlanLevel(valid == 0 ? 0 : 1);
      GameState.getInstance().setExtraCounter(0);
   }

   /**
    * Refuses the touch (returns false) when idle or already busy. Otherwise it takes the touch,
    * stores the shifted position and acts by mode.
    */
   @Override
   public final boolean a(MotionEvent event) {
      boolean handled = true;
      if(this.mode == 0) {
         handled = false;
      } else if(this.touchBusy) {
         handled = false;
      } else {
         this.touchBusy = true;
         e touch = new e();
         c.h().a(event.getX(), event.getY(), touch);
         // The unshifted point is kept for hitting buildings in mode 4; only the shifted one is
         // stored in lastTouchWorld.
         e nodeTouch = this.f(touch);
         // work 50dp above the finger
         touch.b += 50.0F * this.density;
         e shiftedTouch = this.f(touch);
         this.lastTouchWorld.a(shiftedTouch);
         switch(this.mode) {
         case 1:
         case 2:
            EventManager.getInstance().postNotification("NotifyPlaceRoad", null, Integer.valueOf(0));
            // Road modes keep touchBusy set; it is cleared when b runs on release.
            return handled;
         case 3:
         case 5:
            if(this.placingBuilding != null) {
               IntPoint cell = this.placingBuilding.getCell();
               // Records the building's cell in iso form so d can add the drag to it.
               IsoConverter.toIso(e.c(cell.x, cell.y), this.placementOffset);
               return handled;
            }
            break;
         case 4:
            BoardItem item = this.cityController.getBuildingAtPoint(nodeTouch);
            if(item != null) {
               SoundManager.playSound(R.raw.mouse_click);
               this.cityController.toggleSelection(item);
               int hasSelection = this.cityController.getSelectedCount() > 0 ? 1 : 0;
               EventManager.getInstance().postNotification("NotifyPlaceRoad", null, Integer.valueOf(hasSelection));
               return handled;
            }
            break;
         default:
            break;
         }

         // No branch used the touch, so the busy flag is released and the touch reported
         // unhandled.
         this.touchBusy = false;
         handled = false;
      }

      return handled;
   }

   /**
    * Ends edge scrolling, applies road release rules and frees touchBusy; it always reports the
    * event handled.
    */
   @Override
   public final boolean b(MotionEvent event) {
      this.scrolling = false;
      switch(this.mode) {
      case 1:
         // The first release in mode 1 fixes the start: if lastRoadCell passes isCellBlocked, the
         // one-cell plan is committed and mode 2 begins; otherwise mode stays 1.
         if(this.cityController.isCellBlocked(this.lastRoadCell.x, this.lastRoadCell.y)) {
            this.mode = 2;
            this.cityController.getRoadGrid().commitPlan();
         }
         break;
      case 2:
         // In mode 2 a segment is committed only when the loop check passes, and its end becomes
         // the next start, so roads chain segment by segment.
         if(this.cityController.getRoadGrid().hasClosedLoop()) {
            this.cityController.getRoadGrid().commitPlan();
            this.roadStart.copyFrom(this.roadEnd);
         }
         break;
      default:
         break;
      }

      this.touchBusy = false;
      return true;
   }

   @Override
   public final boolean c(MotionEvent event) {
      // Handled exactly like b.
      return this.b(event);
   }

   @Override
   public final boolean d(MotionEvent event) {
      e touch = e.b();
      c.h().a(event.getX(), event.getY(), touch);
      // dragging near a screen edge scrolls the map
      int margin = (int)(this.density * 50.0F);
      g size = c.h().i();
      e direction = e.b();
      if(touch.a < margin) {
         direction.a = 1.0F;
      } else if(touch.a > size.a - margin) {
         direction.a = -1.0F;
      }

      if(touch.b < margin) {
         direction.b = 1.0F;
      } else if(touch.b > size.b - margin) {
         direction.b = -1.0F;
      }

      if(direction.a == 0.0F && direction.b == 0.0F) {
         this.scrolling = false;
      } else {
         this.scrolling = true;
         this.scrollDirection = e.e(direction);
      }

      e target = new e();
      c.h().a(event.getX(), event.getY(), target);
      // Repeats the shift from a so drag positions match lastTouchWorld; the (int) casts truncate
      // toward zero when picking the cell.
      target.b += this.density * 50.0F;
      this.a(target.a, target.b, target);
      e cell = new e();
      IsoConverter.fromIso(target, cell);
      int cellX = (int)cell.a;
      int cellY = (int)cell.b;
      switch(this.mode) {
      case 1:
         // Moving within the same cell does not re-plan the road.
         if(this.lastRoadCell.x == cellX && this.lastRoadCell.y == cellY) {
            break;
         }

         this.placeRoadCell(cellX, cellY, true);
         break;
      case 2:
         if(this.lastRoadCell.x == cellX && this.lastRoadCell.y == cellY) {
            break;
         }

         this.placeRoadCell(cellX, cellY, false);
         break;
      case 3:
      case 5: {
         // The building follows the drag relative to where the touch began: delta is combined with
         // placementOffset and converted back to a cell, and the building is re-evaluated only
         // when that cell changes.
         e delta = e.c(target, this.lastTouchWorld);
         IsoConverter.fromIso(e.b(this.placementOffset, delta), delta);
         int newX = (int)delta.a;
         int newY = (int)delta.b;
         IntPoint current = this.placingBuilding.getCell();
         if(newX == current.x && newY == current.y) {
            break;
         }

         this.updatePlacement(newX, newY);
         break;
      }
      default:
         break;
      }

      return true;
   }

   /**
    * Cancels only modes 3 and 5, each posting ActionPlaceCancel so PlaceCancelAction also runs;
    * callers set the new mode afterwards.
    */
   final void abortPlacement() {
      switch(this.mode) {
      case 3:
         this.cancelBuildingPlacement();
         EventManager.getInstance().postNotification("ActionPlaceCancel", null, null);
         break;
      case 5:
         this.cancelRelocation();
         EventManager.getInstance().postNotification("ActionPlaceCancel", null, null);
         break;
      default:
         break;
      }

   }

   final void enterBuildMode() {
      this.abortPlacement();
      this.mode = 3;
   }

   /**
    * Example: dt 0.02 gives a step of 5 before scaling by Y.D(); nothing moves unless d has set
    * scrolling.
    */
   @Override
   public final void a(float dt) {
      if(this.scrolling) {
         float speed = this.Y.D() * (250.0F * dt);
         e offset = e.a(this.scrollDirection, speed);
         ((MapZoomLayer)this.Y).scrollBy(offset);
      }
   }
}
