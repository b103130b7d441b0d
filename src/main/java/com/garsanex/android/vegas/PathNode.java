/*
 * Per-cell search record holding a distance marker (-1 when unvisited) and parent coordinates.
 */
package com.garsanex.android.vegas;

final class PathNode {
   int parentX;
   int parentY;
   final PathFinder owner;
   int steps;

   public PathNode(PathFinder owner) {
      this.owner = owner;
      this.steps = -1;
   }
}
