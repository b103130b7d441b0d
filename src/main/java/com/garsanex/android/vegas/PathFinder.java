/*
 * Finds grid routes on the 75 by 75 city map. findPath spreads a breadth-first wave from the
 * target back to the source and returns a pooled RoadPlan ordered from source to target.
 * findPathFromCells grows outward from a set of cells until it touches an existing road. Both
 * share the nodes grid, where a steps value of -1 means unvisited, so each search resets the nodes
 * it marked to -1 before returning.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.map.BoardItem;
import com.garsanex.android.vegas.map.IntPoint;
import com.garsanex.android.vegas.util.PoolFactory;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;

public final class PathFinder {
   /**
    * Grid side length, the same 75 used by RegionMap's cell grid.
    */
   private static int MAX = 75;
   /**
    * Paired offsets for the four orthogonal neighbours: x-1, x+1, y-1 and y+1 by index.
    */
   private static int[] dirX = new int[]{-1, 1, 0, 0};
   private static int[] dirY = new int[]{0, 0, -1, 1};
   CityMapLayer board;
   PathNode[][] nodes;

   public PathFinder(CityMapLayer board) {
      this.board = board;
      int[] dimensions = new int[]{MAX, MAX};
      // One node per cell, allocated once and reused by every search.
      this.nodes = (PathNode[][])Array.newInstance(PathNode.class, dimensions);

      for(int x = 0; x < MAX; ++x) {
         for(int y = 0; y < MAX; ++y) {
            this.nodes[x][y] = new PathNode(this);
         }
      }

   }

   private void clearMarks() {
      for(int x = 0; x < MAX; ++x) {
         for(int y = 0; y < MAX; ++y) {
            this.nodes[x][y].steps = -1;
         }
      }

   }

   // Modes: 0 - empty cell, 1 - road, 2 - empty or road, 3 - empty or road on cell code 1,
   // 4 - cell code 2, otherwise empty or road.
   private boolean canStep(int x, int y, int mode) {
      boolean result = false;
      // A cell outside the grid or in a locked region is refused before any mode is checked, and
      // an unknown mode accepts every remaining cell.
      if(x >= 0 && y >= 0 && x < MAX && y < MAX) {
         RegionMap regions = GameState.getInstance().getRegions();
         if(regions.isUnlocked(regions.getCell(x, y))) {
            BoardItem item = this.board.getCellBuilding(x, y);
            switch(mode) {
            case 0:
               if(item != null) {
                  return result;
               }
               break;
            case 1:
               if(item != null && item instanceof RoadTile) {
                  break;
               }
               return result;
            case 2:
               if(item != null && !(item instanceof RoadTile)) {
                  return result;
               }
               break;
            case 3:
               if(item != null && !(item instanceof RoadTile) || regions.getCellCode(x, y) != 1) {
                  return result;
               }
               break;
            case 4:
               // A code-2 cell passes whatever building stands on it.
               if(regions.getCellCode(x, y) == 2) {
                  return true;
               }
               if(item != null && !(item instanceof RoadTile)) {
                  return result;
               }
               break;
            default:
               break;
            }

            result = true;
         }
      }

      return result;
   }

   /**
    * Returns null when either endpoint fails mode 3 or when the wave dies out before reaching the
    * source. Equal endpoints give a one-point plan.
    */
   public final RoadPlan findPath(int fromX, int fromY, int toX, int toY) {
      RoadPlan plan;
      if(this.canStep(fromX, fromY, 3) && this.canStep(toX, toY, 3)) {
         this.nodes[toX][toY].steps = 0;
         int maxY = toY;
         int y = toY;
         int x = toX;
         int step = 0;
         boolean changed = true;
         int maxX = toX;

         // wave spreads from the target inside a rectangle that grows as new cells are reached
         while(changed && this.nodes[fromX][fromY].steps == -1) {
            ++step;
            changed = false;
            int minY = y;

            while(y < MAX && y < maxY + 1) {
               int minX = x;

               for(; x < MAX && x < maxX + 1; ++x) {
                  // Only cells marked in the previous pass spread further, so steps ends up as the
                  // distance from the target.
                  if(this.nodes[x][y].steps == step - 1) {
                     for(int dir = 0; dir < 4; ++dir) {
                        int nextX = x + dirX[dir];
                        int nextY = dirY[dir] + y;
                        if(this.canStep(nextX, nextY, 3) && this.nodes[nextX][nextY].steps < 0) {
                           // The scan bounds widen to take in each newly marked cell, so the next
                           // pass visits it.
                           if(nextX < minX) {
                              minX = nextX;
                           } else if(maxX < nextX) {
                              maxX = nextX;
                           }

                           if(nextY < minY) {
                              minY = nextY;
                           } else if(maxY < nextY) {
                              maxY = nextY;
                           }

                           this.nodes[nextX][nextY].steps = step;
                           this.nodes[nextX][nextY].parentX = x;
                           this.nodes[nextX][nextY].parentY = y;
                           changed = true;
                        }
                     }
                  }
               }

               ++y;
               x = minX;
            }

            y = minY;
         }

         if(this.nodes[fromX][fromY].steps != -1) {
            plan = PoolFactory.obtainRoadPlan();

            // Parent links point one step toward the target, so following them from the source
            // lists the points in travel order. For example, source (5,5) and target (5,7) over
            // open cells give (5,5) and (5,6), and then (5,7) is added after the loop.
            for(PathNode node = this.nodes[fromX][fromY]; node.steps != 0; node = this.nodes[fromX][fromY]) {
               plan.addPointAt(fromX, fromY);
               fromX = node.parentX;
               fromY = node.parentY;
            }

            plan.addPointAt(toX, toY);

            // Resets the scanned rectangle to -1 so that the next search starts unmarked.
            for(; y < MAX && y < maxY + 1; ++y) {
               for(int clearX = x; clearX < MAX && clearX < maxX + 1; ++clearX) {
                  this.nodes[clearX][y].steps = -1;
               }
            }

            return plan;
         }

         for(; y < MAX && y < maxY + 1; ++y) {
            for(int clearX = x; clearX < MAX && clearX < maxX + 1; ++clearX) {
               this.nodes[clearX][y].steps = -1;
            }
         }

         plan = null;
      } else {
         plan = null;
      }

      return plan;
   }

   /**
    * Returns null when no given cell passes mode 2 or when no road is reachable. Otherwise the
    * plan runs from the road that was found back to one of the given cells.
    */
   public final RoadPlan findPathFromCells(ArrayList cells) {
      boolean hasFreeCell;
      Iterator iterator = cells.iterator();

      while(true) {
         if(!iterator.hasNext()) {
            hasFreeCell = false;
            break;
         }

         IntPoint cell = (IntPoint)iterator.next();
         if(this.canStep(cell.x, cell.y, 2)) {
            hasFreeCell = true;
            break;
         }
      }

      if(!hasFreeCell) {
         return null;
      } else {
         int[] offsetX = new int[]{-1, 1, 0, 0};
         int[] offsetY = new int[]{0, 0, -1, 1};
         ArrayList queue = new ArrayList(10);

         for(IntPoint cell : (ArrayList<IntPoint>)cells) {
            IntPoint copy = new IntPoint(cell.x, cell.y);
            if(this.canStep(copy.x, copy.y, 2)) {
               // Every usable starting cell becomes a source with steps 0, so the search spreads
               // from all of them at once.
               this.nodes[copy.x][copy.y].steps = 0;
               queue.add(new IntPoint(cell));
            }
         }

         ArrayList visited = new ArrayList(10);
         IntPoint target = null;
         boolean found = false;

         // Taking elements from the front makes the list a first-in first-out queue, which gives
         // breadth-first order.
         while(!found && queue.size() > 0) {
            int currentX = ((IntPoint)queue.get(0)).x;
            int currentY = ((IntPoint)queue.get(0)).y;
            visited.add((IntPoint)queue.get(0));
            queue.remove(queue.get(0));

            for(int dir = 0; dir < 4; ++dir) {
               int nextX = currentX + offsetX[dir];
               int nextY = currentY + offsetY[dir];
               if(this.canStep(nextX, nextY, 2) && this.nodes[nextX][nextY].steps < 0) {
                  IntPoint next = new IntPoint(nextX, nextY);
                  if(this.canStep(next.x, next.y, 2)) {
                     // Every reached cell gets 1; only the sources' 0 matters, because it ends the
                     // walk back.
                     this.nodes[nextX][nextY].steps = 1;
                     this.nodes[nextX][nextY].parentX = currentX;
                     this.nodes[nextX][nextY].parentY = currentY;
                     queue.add(new IntPoint(nextX, nextY));
                     BoardItem item = this.board.getBuildingAt(next);
                     // Only newly reached neighbours are tested for a road, so a road among the
                     // starting cells does not end the search by itself.
                     if(item != null && item instanceof RoadTile) {
                        found = true;
                        target = next;
                        break;
                     }
                  }
               }
            }
         }

         if(!found) {
            this.clearMarks();
            return null;
         }

         RoadPlan plan = new RoadPlan();

         // target is moved in place along the parent links until it sits on a starting cell.
         while(this.nodes[target.x][target.y].steps != 0) {
            plan.addPoint(target);
            int parentX = this.nodes[target.x][target.y].parentX;
            int parentY = this.nodes[target.x][target.y].parentY;
            target.x = parentX;
            target.y = parentY;
         }

         plan.addPoint(target);
         // Clears the whole grid, because this search keeps no bounds of the cells it marked.
         this.clearMarks();
         return plan;
      }
   }
}
