/*
 * Keeps the placed road tiles and a separate plan of preview cells, and turns planned cells into
 * real roads. Placing or removing a tile refreshes its four orthogonal neighbours so their
 * connection masks match the board. Planning runs in batches: planRoad adds preview cells to
 * plannedRoads and newRoads, commitPlan ends a batch and marks its last cell as a pending stop,
 * and cancelPlan drops only the current batch. collectPlan turns every planned cell into a real
 * road and then clears the plan. hasClosedLoop checks the combined layout of planned and placed
 * tiles for 2x2 blocks.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.map.BoardItem;
import com.garsanex.android.vegas.map.IntPoint;

import java.util.ArrayList;
import java.util.Iterator;

public final class RoadManager
{
	private ArrayList roads;
	private ArrayList plannedRoads;
	/**
	 * Cells planned since the last commitPlan or cancelPlan; each one is also in plannedRoads.
	 */
	private ArrayList newRoads;
	/**
	 * Last cell of each committed batch; setPlanLevel gives these cells type 2 whenever the level
	 * is non-zero.
	 */
	private ArrayList pendingStops;
    /**
     * Created lazily by getRoadLayer and kept until releaseRoadLayer.
     */
    private BoardItem roadLayer;
	private CityMapLayer world;
	
	public RoadManager(CityMapLayer w)
	{
		world = w;
		roads = new ArrayList(100);
		plannedRoads = new ArrayList(100);
		newRoads = new ArrayList(50);
		pendingStops = new ArrayList(10);
	}
	
	public final BoardItem getRoadLayer()
	{
		BoardItem a;
		if (roadLayer != null)
		{
			a = roadLayer;
		}
		else
		{
			a = new ArrowEffect(world);
			roadLayer = a;
		}
		return a;
	}
	
	public final void releaseRoadLayer()
	{
		if (roadLayer != null) {
			roadLayer.destroy();
		}
		roadLayer = null;
	}
	
	/**
	 * Returns the internal list itself, so any change the caller makes changes the manager's
	 * state.
	 */
	public final ArrayList getRoads()
	{
		return roads;
	}
	
	public final void clearRoads()
	{
		for (RoadTile temp : (ArrayList<RoadTile>)roads)
		{
			// Passes false, so no car is replaced, unlike removeRoads which passes true.
			temp.clearAttachments(false);
			temp.destroy();
		}
		roads.clear();
	}
	
	private void refreshRoadAt(int x, int y)
	{
		BoardItem building = world.getCellBuilding(x, y);
		if ((building != null) && ((building instanceof RoadTile)))
		{
			((RoadTile)building).updateConnections();
		}
	}
	
	private void refreshNeighbors(RoadTile tile)
	{
		IntPoint p = tile.getCell();
		refreshRoadAt(p.x + 1, p.y);
		refreshRoadAt(p.x - 1, p.y);
		refreshRoadAt(p.x, p.y + 1);
		refreshRoadAt(p.x, p.y - 1);
	}
	
	/**
	 * Returns null and changes nothing if the cell is occupied. The tile joins the world before
	 * the neighbours refresh, so an existing road at x+1 sees this cell as road and drops its bit
	 * 8.
	 */
	public final RoadTile placeRoad(IntPoint p)
	{
		if (world.getBuildingAt(p) != null)
		{
			return null;
		}
		RoadTile tile = new RoadTile(world, world.getRoadBatch());
		tile.setCell(p);
		roads.add(tile);
		world.addBuilding(tile);
		refreshNeighbors(tile);
		// The new tile computes its own mask last, once it is on the board.
		refreshRoadAt(p.x, p.y);
		return tile;
	}
	
	public final void removeRoads(ArrayList roadsToRemove)
	{
		for (Iterator it = roadsToRemove.iterator(); it.hasNext();)
		{
			RoadTile tile = (RoadTile)it.next();
			// The tile leaves the world first, so refreshNeighbors below sees the cell as empty
			// and the neighbours regain the border bit for it.
			world.removeBuilding(tile);
			tile.clearAttachments(true);
			tile.destroy();
			roads.remove(tile);
			refreshNeighbors(tile);
		}
	}
	
	/**
	 * Returns only the tiles actually placed; an occupied point, or a point repeated within this
	 * plan, is skipped.
	 */
	public final ArrayList placeRoads(RoadPlan plan)
	{
		ArrayList result = new ArrayList(plan.getPoints().size());
		for (IntPoint p : (ArrayList<IntPoint>)plan.getPoints())
		{
			RoadTile tile = placeRoad(p);
			if (tile != null) {
				result.add(tile);
			}
		}
		return result;
	}
	
	public final void disableRoads(RoadPlan plan)
	{
		// Each point disables at most the first tile found on that cell; points without a road are
		// ignored.
		for (IntPoint p : (ArrayList<IntPoint>)plan.getPoints()) {
			for (RoadTile tile : (ArrayList<RoadTile>)roads) {
				if ((tile.getCell().x == p.x) && (tile.getCell().y == p.y))
				{
					tile.disable();
					break;
				}
			}
		}
	}
	
	public final boolean hasRoadAt(int x, int y)
	{
		BoardItem i = world.getCellBuilding(x, y);
		return (i != null) && ((i instanceof RoadTile));
	}
	
	// true when a diagonal offset is accompanied by both of its axis-aligned offsets
	private static boolean containsSquare(ArrayList points)
	{
		for (org.cocos2d.m.e p1 : (ArrayList<org.cocos2d.m.e>)points) {
			if ((Math.abs(p1.a) == 1.0F) && (Math.abs(p1.b) == 1.0F))
			{
				// Example: for offsets (1,1), (1,0) and (0,1), the point (1,0) sets hasY and (0,1)
				// sets hasX, so the result is true.
				boolean hasX = false;
				boolean hasY = false;
				for (org.cocos2d.m.e p2 : (ArrayList<org.cocos2d.m.e>)points) {
					if ((p1.a == p2.a) && (p2.b == 0.0F))
					{
						hasY = true;
					}
					else if ((p1.b == p2.b) && (p2.a == 0.0F))
					{
						hasX = true;
					}
				}
				if ((hasX) && (hasY)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * A cell is planned only if it holds no road and world.isCellBlocked returns true for it. A
	 * coordinate already in plannedRoads is not added twice. New cells come from
	 * world.obtainRoadTile with type 0.
	 */
	public final void planRoad(int x, int y)
	{
		if ((hasRoadAt(x, y)) || (!world.isCellBlocked(x, y)))
		{
			return;
		}
		boolean alreadyPlanned = false;
		for (ColorCell tile : (ArrayList<ColorCell>)plannedRoads)
		{
			IntPoint p = tile.getCell();
			if ((p.x == x) && (p.y == y))
			{
				alreadyPlanned = true;
				break;
			}
		}
		if (!alreadyPlanned)
		{
			ColorCell cell = world.obtainRoadTile(x, y, 0);
			plannedRoads.add(cell);
			newRoads.add(cell);
		}
	}
	
	public final void planRoads(RoadPlan plan)
	{
		for (IntPoint p : (ArrayList<IntPoint>)plan.getPoints()) {
			planRoad(p.x, p.y);
		}
	}
	
	/**
	 * Returns false for an empty plan and true when there are three or fewer placed roads.
	 * Otherwise at least one planned cell must touch a placed road orthogonally, and the planned
	 * plus placed tiles must contain no 2x2 block.
	 */
	public final boolean hasClosedLoop()
	{
		if (plannedRoads.size() <= 0) {
			return false;
		}
		if (roads.size() <= 3) {
			return true;
		}
		boolean attached = false;
		for (ColorCell tile : (ArrayList<ColorCell>)plannedRoads)
		{
			IntPoint p = tile.getCell();
			int[] dx = new int[4];
			dx[0] = -1;
			dx[1] = 1;
			int[] dy = new int[4];
			dy[2] = -1;
			dy[3] = 1;
			for (int i = 0; i < 4; i++)
			{
				if (hasRoadAt(p.x + dx[i], p.y + dy[i]))
				{
					// The inner break ends the direction loop, and the check below ends the cell
					// loop as soon as any touching road is found.
					attached = true;
					break;
				}
			}
			if (attached) {
				break;
			}
		}
		if (!attached) {
			return false;
		}
		ArrayList allTiles = new ArrayList();
		allTiles.addAll(plannedRoads);
		allTiles.addAll(roads);
		// Indices 0 to 3 hold the orthogonal offsets and 4 to 7 the diagonals, so containsSquare
		// sees all eight neighbours.
		int[] dx = new int[8];
		dx[0] = -1;
		dx[1] = 1;
		dx[4] = -1;
		dx[5] = -1;
		dx[6] = 1;
		dx[7] = 1;
		int[] dy = new int[8];
		dy[2] = -1;
		dy[3] = 1;
		dy[4] = -1;
		dy[5] = 1;
		dy[6] = 1;
		dy[7] = -1;
		for (int i = 0; i < allTiles.size(); i++)
		{
			IntPoint p = ((BoardItem)allTiles.get(i)).getCell();
			// Only tiles after i are compared, but in any 2x2 block the tile that comes first in
			// allTiles sees the other three. For example, (0,0) sees (1,0), (0,1) and (1,1), and
			// the method returns false.
			ArrayList loop = new ArrayList();
			for (int j = i + 1; j < allTiles.size(); j++)
			{
				IntPoint nbr = ((BoardItem)allTiles.get(j)).getCell();
				for (int d = 0; d < 8; d++) {
					if ((p.x + dx[d] == nbr.x) && (p.y + dy[d] == nbr.y))
					{
						loop.add(org.cocos2d.m.e.a(dx[d], dy[d]));
						if (containsSquare(loop)) {
							return false;
						}
					}
				}
			}
		}
		return true;
	}
	
	private void removeRoadPlan(ColorCell cell)
	{
		// Leaves newRoads and pendingStops untouched; the callers clear those lists.
		plannedRoads.remove(cell);
		world.recycleRoadTile(cell);
	}
	
	public final void setPlanLevel(int level)
	{
		// Pending stops are planned cells too, so this loop first sets them to level and the
		// second loop then overrides them with 2.
		for (ColorCell cell : (ArrayList<ColorCell>)plannedRoads) {
			cell.setCellType(level);
		}
		if (level != 0) {
			for (ColorCell cell : (ArrayList<ColorCell>)pendingStops) {
				cell.setCellType(2);
			}
		}
	}
	
	public final void commitPlan()
	{
		if (newRoads.size() > 0) {
			// The most recently planned cell of the batch becomes the stop. Clearing newRoads
			// keeps cancelPlan from undoing a committed batch.
			pendingStops.add((ColorCell)newRoads.get(newRoads.size() - 1));
		}
		newRoads.clear();
	}
	
	public final void cancelPlan()
	{
		for (ColorCell cell : (ArrayList<ColorCell>)newRoads) {
			removeRoadPlan(cell);
		}
		newRoads.clear();
	}
	
	public final void collectPlan()
	{
		for (ColorCell cell : (ArrayList<ColorCell>)plannedRoads) {
			placeRoad(cell.getCell());
		}
		// For example, 12 planned cells add 12 to count_road; an empty plan records nothing and
		// plays no sound.
		if (plannedRoads.size() > 0)
		{
			AchievementManager.getInstance().addToCounter(plannedRoads.size(), "count_road");
			SoundManager.playSound(R.raw.click_to_collect_profit);
		}
		clearPlan();
	}
	
	public final void resetPlan()
	{
		clearPlan();
	}
	
	private void clearPlan()
	{
		// Iterates over a clone because removeRoadPlan removes from plannedRoads, and removing
		// from an ArrayList while iterating it throws ConcurrentModificationException.
		for (ColorCell cell : (ArrayList<ColorCell>)plannedRoads.clone()) {
			removeRoadPlan(cell);
		}
		newRoads.clear();
		pendingStops.clear();
	}
}
