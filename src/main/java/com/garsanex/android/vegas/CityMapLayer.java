/*
 * Keeps a 75 by 75 city board in which each cell points at the building or road covering it, and
 * runs placement checks, selection, demolition, saving, loading and tap handling over that board.
 * Items enter through addBuilding, which files them in one of two lists and stamps their square
 * into the grid. canPlace and getPlacementState read the grid, the region map and the road
 * manager, and highlightPlacement shows the allowed cells with pooled ColorCell tiles. newGame and
 * loadMap both start from resetState and then rebuild the admin building, pier roads, bus stop and
 * buildings, while saveMap writes the lists back out as plain maps. Touches are handled as taps:
 * a(MotionEvent) records a target and starts a 0.3 timer, and b(MotionEvent) acts on that target
 * only if the tap is still pending.
 */
package com.garsanex.android.vegas;

import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;

import com.garsanex.android.common.EventManager;
import com.garsanex.android.common.MessageBox;
import com.garsanex.android.common.ResourceStore;
import com.garsanex.android.common.TimeManager;
import com.garsanex.android.vegas.graphics.AlphaTestNode;
import com.garsanex.android.vegas.graphics.NodeCache;
import com.garsanex.android.vegas.map.BoardItem;
import com.garsanex.android.vegas.map.IntPoint;
import com.garsanex.android.vegas.map.ItemList;
import com.garsanex.android.vegas.map.Tappable;
import com.garsanex.android.vegas.map.TileSprite;
import com.garsanex.android.vegas.platform.Registry;
import com.garsanex.android.vegas.dialogs.AlertDialog2;
import com.garsanex.android.vegas.dialogs.BuildingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.e.b;
import org.cocos2d.m.e;
import org.cocos2d.m.g;
import com.garsanex.android.vegas.util.Util5;

public final class CityMapLayer extends b implements org.cocos2d.a.i {
    /**
     * The Tappable matched by a(MotionEvent); it is cleared to null at the start of each new touch
     * and is called through onTap in b(MotionEvent).
     */
    private Tappable touchedListener;

    org.cocos2d.g.i carSpriteLayer;
    /**
     * dirX and dirY are paired by index, giving the offsets (-1,0), (1,0), (0,-1) and (0,1).
     */
    private static int[] dirX = new int[]{-1, 1, 0, 0};
    private static int[] dirY = new int[]{0, 0, -1, 1};
    /**
     * Starts at -1, so the first updateMap call builds onlineTimeKey for any level other than -1.
     */
    static int lastLevel = -1;
    /**
     * The same 415 by 605 values set the chest sprite in showChest and the chest tap box in
     * a(MotionEvent).
     */
    public static final e viewSize = e.c(415.0F, 605.0F);
    /**
     * Static, so it is shared by every map instance. updateMap adds dt to it and resets it to zero
     * once it passes 300.
     */
    static float idleTimer = 0.0F;
    /**
     * Rebuilt only when the level changes, so that the per-level online time goes to the right
     * counter.
     */
    static String onlineTimeKey;

    boolean pendingReload;
    boolean pendingSave;
    /**
     * Display density read once in the constructor. It scales the 5-unit tap slop in
     * d(MotionEvent).
     */
    private float density;

    /**
     * addTouchListener inserts at index 0, so a(MotionEvent) tests the newest listener first.
     */
    private ArrayList touchListeners;
    /**
     * Five slots are allocated but only indices 0 to 2 are filled; indices 3 and 4 stay null.
     */
    private MessageBox[] actionHandlers;
    /**
     * True while the chest is showing and can be tapped. It is cleared when the chest expires or
     * is opened, before the sprite itself is removed.
     */
    boolean chestActive;
    org.cocos2d.g.o chestSprite;
    Helicopter hud;
    org.cocos2d.g.i mainLayer;
    /**
     * Indexed [x][y]. Each cell holds the item whose size-by-size square covers it, or null when
     * the cell is free.
     */
    BoardItem[][] grid;
    /**
     * Holds items whose isVisible() was true when they were added; buildings holds the rest, and
     * getBuildings, saveMap and updateMap work on that second list.
     */
    ItemList occupiedBuildings;
    ItemList buildings;
    AdminBadge adminBuilding;
    NonInteractiveBuilding busStop;
    ChristmasTree xmasTree;
    /**
     * Starts true and is set back to true by resetState. It decides whether deselected items are
     * simply unhighlighted or get their cell highlight redrawn.
     */
    boolean overviewMode;
    RegionMap regions;
    Building selectedBuilding;
    /**
     * Items picked by toggleSelection. GameState's extra counter holds the sum of their getDepth
     * values.
     */
    ArrayList selectedItems;
    /**
     * The ColorCell tiles currently shown by highlightPlacement, or null when no highlight is up.
     */
    ArrayList highlightTiles;
    /**
     * The batch that every ColorCell from createRoadTile is built on.
     */
    private org.cocos2d.g.r roadShadowBatch;
    boolean highlightRegions;
    ArrayList tiles;
    ArrayList effects;
    e touchPoint;
    e tempPoint;
    /**
     * True from a tap being recorded until it is consumed, timed out or cancelled by movement.
     */
    boolean touchActive;
    /**
     * Set to 0.3 when a tap target is recorded. a(float) counts it down.
     */
    float touchTimer;
    /**
     * Screen position where the pending tap started. d(MotionEvent) measures movement from here.
     */
    e touchOrigin;
    RoadManager roadGrid;
    /**
     * Pool of ColorCell tiles. obtainRoadTile takes from the end of the list and recycleRoadTile
     * pushes back onto it.
     */
    ArrayList roadTilePool;
    private org.cocos2d.g.r roadBatch;
    PathFinder pathfinder;
    private org.cocos2d.g.i carBatch;
    CarsManager carLayer;
    int counter;
    /**
     * Building scale read from GameState once. focusBuilding uses its inverse.
     */
    float tileScale;
    HashMap extras;

    public CityMapLayer() {
        grid = new BoardItem[75][75];
        touchPoint = new e();
        tempPoint = new e();
        touchOrigin = new e();
        extras = new HashMap();
        counter = 0;
        pendingReload = false;
        pendingSave = false;
        org.cocos2d.g.c.h();
        this.density = org.cocos2d.g.c.b().getResources().getDisplayMetrics().density;
        tileScale = GameState.getInstance().getBuildingScale();
        this.touchListeners = new ArrayList();
        this.mainLayer = new AlphaTestNode();
        this.a(this.mainLayer);
        NodeCache opaqueCache = new NodeCache(this.mainLayer);
        // resetState looks this cache up again by the key "opaque_layer", so the key strings must
        // match.
        Registry.getCache().put("opaque_layer", opaqueCache);
        this.a(new DayNightLightsLayer());
        org.cocos2d.g.i statusLayer = org.cocos2d.g.i.T();
        this.a(statusLayer);
        NodeCache statusCache = new NodeCache(statusLayer);
        Registry.getCache().put("status_layer", statusCache);
        // Both batches load road_atlas.png. loadMap grows this one's capacity before placing saved
        // roads.
        this.roadBatch = org.cocos2d.g.r.a(org.cocos2d.g.s.a().a("road_atlas.png"));
        this.mainLayer.a(this.roadBatch);
        this.roadShadowBatch = org.cocos2d.g.r.a(org.cocos2d.g.s.a().a("road_atlas.png"));
        this.mainLayer.a(this.roadShadowBatch);
        GameState.getInstance().setGameMap(this);
        // The value is unboxed from Boolean, so a missing "highlightRegions" entry throws
        // NullPointerException here.
        this.highlightRegions = (Boolean)ConfigHolder.getInstance().get("highlightRegions");
        occupiedBuildings = new ItemList();
        buildings = new ItemList();
        this.selectedItems = new ArrayList(10);
        this.tiles = new ArrayList(100);
        this.effects = new ArrayList(50);
        this.regions = new RegionMap();
        this.mainLayer.a(new DecorLayer());
        this.pathfinder = new PathFinder(this);
        this.overviewMode = true;
        this.roadTilePool = new ArrayList(100);
        this.roadGrid = new RoadManager(this);
        this.carBatch = org.cocos2d.g.r.a(org.cocos2d.g.s.a().a("cars_atlas.png"));
        this.mainLayer.a(this.carBatch);
        org.cocos2d.g.i tempCarLayer = org.cocos2d.g.i.T();
        this.carLayer = new CarsManager(this.carBatch, tempCarLayer);
        this.carSpriteLayer = org.cocos2d.g.i.T();
        this.a(this.carSpriteLayer);
        this.carLayer = new CarsManager(this.carBatch, this.carSpriteLayer);

        // Seeds the pool with 100 type-1 tiles, so early highlights reuse tiles instead of
        // allocating new ones.
        for(int i = 0; i < 100; ++i) {
            this.roadTilePool.add(this.createRoadTile(1));
        }

        this.b(true);
        EventManager eventManager = EventManager.getInstance();
        // Array of five handlers; only indices 0 to 2 are filled below.
        this.actionHandlers = new MessageBox[5];
        // Each handler is created with a notification name and registered with the shared
        // EventManager.
        this.actionHandlers[0] = new ControllerAction(this, "ActionToggleVisibility");
        eventManager.addObserver(this.actionHandlers[0]);
        this.actionHandlers[1] = new RefreshAction(this, "NotifyDetailChanged");
        eventManager.addObserver(this.actionHandlers[1]);
        this.actionHandlers[2] = new SetValueAction(this, "NotifyTutorialStepChanged");
        eventManager.addObserver(this.actionHandlers[2]);
        this.W();
        this.a(new MapUpdateListener(this), 1.0F);
        this.a(new MapStartListener(this), 20.0F);
        this.a(new MapStopListener(this), 10.0F);
    }

    public final RoadManager getRoadGrid() {
        return this.roadGrid;
    }

    public final org.cocos2d.g.r getRoadBatch() {
        return this.roadBatch;
    }

    public final boolean isOverviewMode() {
        return this.overviewMode;
    }

    @Override
    public final void e_() {
        super.e_();
    }

    public final ArrayList getBuildings() {
        return this.buildings.getItems();
    }

    /**
     * Precondition: cell.x + size and cell.y + size must be at most 75, or the array writes throw.
     * Cells already taken are overwritten without a check, so callers check first with canPlace or
     * getPlacementState.
     */
    public final void addBuilding(BoardItem item) {
        ItemList list;
        // The list is chosen by isVisible() at the moment of adding; removeBuilding repeats the
        // same test.
        if (item.isVisible()) {
            list = this.occupiedBuildings;
        } else {
            list = this.buildings;
        }

        list.add(item);
        IntPoint cell = item.getCell();
        int size = item.getSize();

        // Example: an item at cell (34,25) with size 2 stamps (34,25), (34,26), (35,25) and
        // (35,26).
        for(int x = cell.x; x < cell.x + size; ++x) {
            for(int y = cell.y; y < cell.y + size; ++y) {
                this.grid[x][y] = item;
            }
        }
    }

    /**
     * The item has to report the same isVisible() as when it was added, so that the list it is
     * removed from is the list it was filed in.
     */
    public final void removeBuilding(BoardItem item) {
        item.isVisible();
        ItemList list;
        if (item.isVisible()) {
            list = this.occupiedBuildings;
        } else {
            list = this.buildings;
        }

        list.remove(item);
        IntPoint cell = item.getCell();
        int size = item.getSize();

        // Clears the whole square without checking which item each cell held.
        for(int x = cell.x; x < cell.x + size; ++x) {
            for(int y = cell.y; y < cell.y + size; ++y) {
                this.grid[x][y] = null;
            }
        }

    }

    public final BoardItem getBuildingAt(IntPoint cell) {
        return this.getCellBuilding(cell.x, cell.y);
    }

    /**
     * Returns null for any coordinate outside 0 to 74 instead of throwing.
     */
    public final BoardItem getCellBuilding(int x, int y) {
        BoardItem item = null;
        if (x >= 0 && y >= 0 && x < 75 && y < 75) {
            item = this.grid[x][y];
        }

        return item;
    }

    // Checks that every cell of the square is free, unlocked and allows one of the given terrain types.
    private boolean canPlace(int x, int y, int size, int terrainMask) {
        boolean result = false;
        // The upper bound is strict. With size 2, x and y can be at most 72, so a square that
        // would end on row or column 74 is rejected.
        if (x >= 0 && y >= 0 && x + size < 75 && y + size < 75) {
            RegionMap regionMap = this.regions;

            for(int dx = 0; dx < size; ++dx) {
                for(int dy = 0; dy < size; ++dy) {
                    char cell = regionMap.getCell(x + dx, y + dy);
                    int cellMask = 0;
                    // Symbol types 1, 2 and 3 map to mask bits 1, 2 and 4. Any other type maps to
                    // 0 and so never matches. Example: terrainMask 3 accepts types 1 and 2.
                    switch(SymbolTypes.getSymbolType(cell)) {
                        case 1:
                            cellMask = 1;
                            break;
                        case 2:
                            cellMask = 2;
                            break;
                        case 3:
                            cellMask = 4;
                            break;
                        default:
                            break;
                    }

                    // The scan stops at the first cell that has the wrong terrain, sits in a
                    // locked region or is already occupied.
                    if ((cellMask & terrainMask) == 0 || !regionMap.isUnlocked(cell) || this.grid[x + dx][y + dy] != null) {
                        return result;
                    }
                }
            }

            return true;
        }

        return result;
    }

    /**
     * Returns 0 when the square cannot be placed, 1 when it can and is decorative or touches a
     * road, and 3 when it can be placed but has no road beside it.
     */
    public final int getPlacementState(BoardItem item) {
        IntPoint cell = item.getCell();
        int size = item.getSize();
        if (this.canPlace(cell.x, cell.y, size, item.getSpan())) {
            // The item is cast to Building, so passing any other BoardItem throws
            // ClassCastException.
            if (!((Building)item).isDecorative()) {
                // Only the four edge strips are checked, not the corners. Example: size 2 at
                // (10,10) checks columns 9 and 12 for rows 10 to 11, then rows 9 and 12 for
                // columns 10 to 11.
                int left = cell.x - 1;
                int right = cell.x + size;

                for(int y = cell.y; y < cell.y + size; ++y) {
                    if (this.roadGrid.hasRoadAt(left, y)) {
                        return 1;
                    }

                    if (this.roadGrid.hasRoadAt(right, y)) {
                        return 1;
                    }
                }

                int top = cell.y - 1;
                int bottom = cell.y + size;

                for(int x = cell.x; x < cell.x + size; ++x) {
                    if (this.roadGrid.hasRoadAt(x, top)) {
                        return 1;
                    }

                    if (this.roadGrid.hasRoadAt(x, bottom)) {
                        return 1;
                    }
                }

                // The square is free and allowed, but no road borders it.
                return 3;
            }

            return 1;
        } else {
            return 0;
        }
    }

    public final void addGameBuilding(Building building) {
        this.addBuilding(building);
    }

    /**
     * getBuildingInfo must return a map for the name, or the containsKey call throws.
     */
    public final Building createBuilding(String name) {
        HashMap info = BuildingCatalog.getInstance().getBuildingInfo(name);
        String type = null;
        if (info.containsKey("type")) {
            type = (String)info.get("type");
        }

        // A missing "type" or any other value builds a plain Building. Only a type equal to
        // ChristmasTree.getTypeName() builds a ChristmasTree.
        Object building = type != null && type.equals(ChristmasTree.getTypeName()) ? new ChristmasTree(this, name) : new Building(this, name);
        return (Building)building;
    }

    /**
     * Counts matches among placed items in buildings plus warehouse entries whose "name" equals
     * name. Items in occupiedBuildings are not counted.
     */
    public final int countBuildings(String name) {
        int count = 0;
        Iterator iterator = this.buildings.getItems().iterator();

        while(iterator.hasNext()) {
            Building building = (Building)iterator.next();
            if (name.equals(building.getItemName())) {
                ++count;
            }
        }

        // Warehouse objects are plain maps; only their "name" key is compared.
        iterator = GameState.getInstance().getWarehouse().getObjects().iterator();

        while(iterator.hasNext()) {
            HashMap entry = (HashMap)iterator.next();
            if (name.equals((String)entry.get("name"))) {
                ++count;
            }
        }

        return count;
    }

    /**
     * Flips overviewMode and shows or hides every item in buildings to match the new value.
     */
    public final void toggleOverview() {
        this.overviewMode = !this.overviewMode;
        boolean visible = this.overviewMode;
        Iterator iterator = this.buildings.getItems().iterator();

        Building building;
        while(iterator.hasNext()) {
            building = (Building)iterator.next();
            building.setVisible(visible);
        }

        // Selected items are skipped so their selection highlight stays. The others either drop
        // their cell marks or have their cell highlight redrawn.
        iterator = this.buildings.getItems().iterator();

        while(iterator.hasNext()) {
            building = (Building)iterator.next();
            if (!this.selectedItems.contains(building)) {
                if (this.overviewMode) {
                    building.clearCells();
                } else {
                    building.clearHighlight();
                    building.highlightCells();
                }
            }
        }

        // Relies on hud being set, which ensureHelicopter does in newGame and loadMap. Otherwise
        // this throws NullPointerException.
        this.hud.toggleBlades();
    }

    /**
     * Returns every highlight tile to the pool and then drops the list. Calling it with no
     * highlight showing does nothing.
     */
    public final void clearHighlights() {
        if (this.highlightTiles != null) {
            ColorCell tile;
            // The loop's update step recycles each tile after the body fetches it.
            for (Iterator iterator = this.highlightTiles.iterator(); iterator.hasNext(); this.recycleRoadTile(tile)) {
                tile = (ColorCell) iterator.next();
            }

            this.highlightTiles = null;
        }
    }

    /**
     * Clears any old highlight first; a decorative building leaves the map with no highlight at
     * all. allowed marks every cell covered by at least one valid placement of the building's
     * square.
     */
    public final void highlightPlacement(Building building) {
        this.clearHighlights();
        if (!building.isDecorative()) {
            boolean[][] allowed = new boolean[75][75];

            for(int x = 0; x < 75; ++x) {
                for(int y = 0; y < 75; ++y) {
                    allowed[x][y] = false;
                }
            }

            int size = building.getSize();
            ArrayList entrances = building.getCells();
            // Span 4 tries every origin on the board. Other spans only try origins that put an
            // entrance cell onto an existing road.
            if (building.getSpan() == 4) {
                for(int x = 0; x < 75; ++x) {
                    for(int y = 0; y < 75; ++y) {
                        if (this.canPlace(x, y, size, building.getSpan())) {
                            for(int cx = x; cx < x + size; ++cx) {
                                for(int cy = y; cy < y + size; ++cy) {
                                    allowed[cx][cy] = true;
                                }
                            }
                        }
                    }
                }
            } else {
                // Try every placement that puts one of the building's entrance cells onto a road cell.
                for (Iterator roadIterator = this.roadGrid.getRoads().iterator(); roadIterator.hasNext(); ) {
                    RoadTile road = (RoadTile) roadIterator.next();
                    if (entrances != null) {
                        for (Object entranceObject : entrances) {
                            IntPoint entrance = (IntPoint) entranceObject;
                            IntPoint roadCell = road.getCell();
                            // Example: a road at (20,30) and an entrance offset of (1,2) give the
                            // origin (19,28).
                            int originX = roadCell.x - entrance.x;
                            int originY = roadCell.y - entrance.y;
                            if (this.canPlace(originX, originY, size, building.getSpan())) {
                                // canPlace already confirmed that origin + size stays under 75, so
                                // these writes stay inside the array.
                                for (int cx = originX; cx < originX + size; ++cx) {
                                    for (int cy = originY; cy < originY + size; ++cy) {
                                        allowed[cx][cy] = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Each marked cell gets one pooled tile, so the number of tiles equals the number of
            // marked cells.
            this.highlightTiles = new ArrayList(100);

            for(int x = 0; x < 75; ++x) {
                for(int y = 0; y < 75; ++y) {
                    if (allowed[x][y]) {
                        ColorCell tile = this.obtainRoadTile(x, y, 1);
                        this.highlightTiles.add(tile);
                    }
                }
            }

        }
    }

    private ColorCell createRoadTile(int cellType) {
        return new ColorCell(this, this.roadShadowBatch, cellType);
    }

    /**
     * Reused tiles get their type reset and are shown again. Fresh tiles are built with the type
     * already set. Both are then moved to (x,y).
     */
    public final ColorCell obtainRoadTile(int x, int y, int cellType) {
        ColorCell tile;
        if (this.roadTilePool.size() > 0) {
            tile = (ColorCell)this.roadTilePool.remove(this.roadTilePool.size() - 1);
            tile.setCellType(cellType);
            tile.setVisible(true);
        } else {
            tile = this.createRoadTile(cellType);
        }

        tile.moveTo(x, y);
        return tile;
    }

    /**
     * Hides the tile and pushes it back for reuse. A tile must not be recycled twice, or the pool
     * would hand the same tile out twice.
     */
    public final void recycleRoadTile(ColorCell tile) {
        tile.setVisible(false);
        this.roadTilePool.add(tile);
    }

    /**
     * Only runs in overview mode. It tops the pool up to one tile per cell covered by buildings
     * and non-road occupied items, and it never shrinks the pool.
     */
    public final void refillRoadPool() {
        if (this.overviewMode) {
            int needed = 0;

            Iterator iterator = this.buildings.getItems().iterator();
            while(iterator.hasNext()) {
                int size = ((Building)iterator.next()).getSize();
                needed = size * size + needed;
            }

            iterator = this.occupiedBuildings.getItems().iterator();
            while(iterator.hasNext()) {
                BoardItem item = (BoardItem)iterator.next();
                if (!(item instanceof RoadTile)) {
                    int size = item.getSize();
                    needed += size * size;
                }
            }

            // Example: buildings of size 2 and 3 need 4 + 9 = 13 tiles; a pool of 10 gets 3 new
            // tiles.
            int missing = needed - this.roadTilePool.size();
            if (missing > 0) {
                for(int i = 0; i < missing; ++i) {
                    this.roadTilePool.add(this.createRoadTile(1));
                }
            }
        }
    }

    /**
     * Scatters 15 decor items on random free cells whose region cell code is 1.
     */
    private void placeRandomDecor() {
        // Repeated names raise their odds: the cactus is 4 of 11 entries and tree1 is 2 of 11.
        String[] decorNames = new String[]{"building_decor_bush1", "building_decor_bush2", "building_decor_cactus", "building_decor_flowers1", "building_decor_cactus", "building_decor_flowers2", "building_decor_cactus", "building_decor_flowers3", "building_decor_tree1", "building_decor_tree1", "building_decor_cactus"};
        int decorCount = decorNames.length;
        int plantCount = 15;
        RegionMap regionMap = GameState.getInstance().getRegions();

        for(int i = 0; i < plantCount; ++i) {
            boolean placed = false;

            // Retries random cells until one fits, so the loop does not end if no free code-1 cell
            // is left.
            do {
                int x = (int)(Math.random() * 75.0D);
                int y = (int)(Math.random() * 75.0D);
                if (regionMap.getCellCode(x, y) == 1 && this.getCellBuilding(x, y) == null) {
                    placed = true;
                    Building decor = this.createBuilding(decorNames[(int)(Math.random() * (double)decorCount)]);
                    decor.moveTo(x, y);
                    this.addBuilding(decor);
                    decor.setState(3);
                    // Each placed decor adds 1 to both its count_total_ and its count_now_
                    // achievement counter.
                    String totalKey = "count_total_" + decor.getItemName();
                    AchievementManager.getInstance().addToCounter(1, totalKey);
                    String nowKey = "count_now_" + decor.getItemName();
                    AchievementManager.getInstance().addToCounter(1, nowKey);
                }
            } while(!placed);
        }

    }

    /**
     * Empties the grid, both item lists, the roads, the selection, the cars, the helicopter and
     * the chest, and sets overviewMode back to true.
     */
    private void resetState() {
        this.roadBatch.f(true);
        // The three caches are looked up by key, so each key must be registered before a reset
        // runs.
        Registry.getCache().get("opaque_layer").markAllDirty();
        Registry.getCache().get("light_layer").markAllDirty();
        Registry.getCache().get("status_layer").markAllDirty();

        for(int x = 0; x < 75; ++x) {
            for(int y = 0; y < 75; ++y) {
                this.grid[x][y] = null;
            }
        }

        this.occupiedBuildings.destroyAll();
        this.buildings.destroyAll();
        this.roadGrid.clearRoads();
        this.selectedItems.clear();
        this.carBatch.f(true);
        this.carSpriteLayer.f(true);
        // The helicopter node is released and the field nulled, so the next ensureHelicopter call
        // creates a fresh one.
        if (this.hud != null) {
            this.hud.e(true);
        }

        this.hud = null;
        this.overviewMode = true;
        // chestRemove drops the sprite and the flag is cleared, so showChest can create a new
        // chest later.
        if (this.chestActive) {
            this.chestRemove();
            this.chestActive = false;
        }

    }

    /**
     * Builds the starting board: admin building, pier roads, start roads, bus stop and random
     * plants.
     */
    public final void newGame() {
        Log.v("Map", "newGame: reset");
        // Regions are reset before resetState, so the unlock checks in canPlace already use the
        // fresh region state.
        this.regions.reset();
        Log.v("Map", "newGame: resetMap");
        Log.v("Map", "resetMap: resetAll");
        this.resetState();
        Log.v("Map", "resetMap: addAdminAndPier");
        // The admin building is placed at (34,25) with state 3.
        IntPoint cell = new IntPoint(34, 25);
        this.adminBuilding = new AdminBadge(this, "admin");
        this.adminBuilding.setCell(cell);
        this.addBuilding(this.adminBuilding);
        this.adminBuilding.setState(3);
        // The cell is reused and becomes (36,24). The pier and start roads are measured from it.
        cell.x += 2;
        --cell.y;
        RoadPlan pierPlan = new RoadPlan();
        // With cell (36,24), the pier range is called with 24, 37 and 21.
        pierPlan.addVerticalRange(cell.y, cell.x + 1, cell.x - 15);
        RoadManager roadManager = this.roadGrid;
        ArrayList pierRoads = new ArrayList(pierPlan.getPoints().size());

        for (Object point : pierPlan.getPoints()) {
            RoadTile road = roadManager.placeRoad((IntPoint) point);
            if (road != null) {
                // Pier roads are disabled once placed. loadMap disables the same range again after
                // a load.
                road.disable();
                pierRoads.add(road);
            }
        }

        RoadPlan startPlan = new RoadPlan();
        // Start roads use a horizontal range with 37, 25 and 30 and a vertical range with 30, 38
        // and 44.
        startPlan.addHorizontalRange(cell.x + 1, cell.y + 1, cell.y + 6);
        startPlan.addVerticalRange(cell.y + 6, cell.x + 2, cell.x + 8);
        this.roadGrid.placeRoads(startPlan);
        // The bus stop goes to (27,25) with state 3.
        this.busStop = new NonInteractiveBuilding(this, "busstop");
        this.busStop.moveTo(27, 25);
        this.addBuilding(this.busStop);
        this.busStop.setState(3);
        Log.v("Map", "resetMap: randomSetupPlants");
        // Plants are scattered after the admin building and bus stop are stamped into the grid, so
        // getCellBuilding keeps plants off their cells.
        this.placeRandomDecor();
        Log.v("Map", "newGame: updateStatic");
        DecorLayer.refreshDecor();
        this.ensureHelicopter();
        this.carLayer.clearHolidayCars();
        this.carLayer.refreshHolidayCars(true);
    }

    /**
     * Rebuilds the board from the map written by saveMap, using the keys "road", "buildings" and
     * optionally "regions".
     */
    public final void loadMap(HashMap mapData) {
        this.resetState();
        // "road" is a flat list of x, y pairs, so its size is twice the number of roads.
        ArrayList roads = (ArrayList)mapData.get("road");
        int roadValues = roads.size();
        int used = this.roadBatch.e().b();
        int capacity = this.roadBatch.e().c();
        // Grow the road atlas so it can hold every saved road cell.
        int required = roadValues / 2 - (capacity - used) + capacity;
        // Example: 200 values mean 100 roads; with 0 used and capacity 50, required = 100 - 50 +
        // 50 = 100, so the atlas grows to 100.
        if (required > 0 && required > capacity) {
            this.roadBatch.e().b(required);
        }

        for(int i = 0; i < roadValues; i += 2) {
            int x = (Integer)roads.get(i);
            int y = (Integer)roads.get(i + 1);
            this.roadGrid.placeRoad(new IntPoint(x, y));
        }

        // Recomputes the same pier range as newGame, from (36,24), and disables those roads again.
        IntPoint pierCell = new IntPoint(34, 25);
        pierCell.x += 2;
        --pierCell.y;
        RoadPlan pierPlan = new RoadPlan();
        pierPlan.addVerticalRange(pierCell.y, pierCell.x + 1, pierCell.x - 15);
        this.roadGrid.disableRoads(pierPlan);
        // Each entry is a map with at least a "name". Three names get their own classes, and the
        // created object is kept in a field.
        ArrayList buildingList = (ArrayList)mapData.get("buildings");

        Iterator buildingIterator = buildingList.iterator();
        while(buildingIterator.hasNext()) {
            HashMap buildingData = (HashMap)buildingIterator.next();
            String name = (String)buildingData.get("name");
            Building building;
            if (name.equals("admin")) {
                this.adminBuilding = new AdminBadge(this, name);
                building = this.adminBuilding;
            } else if (name.equals("busstop")) {
                this.busStop = new NonInteractiveBuilding(this, name);
                building = this.busStop;
            } else if (name.equals("building_decor_xmas_tree")) {
                this.xmasTree = new ChristmasTree(this, name);
                building = this.xmasTree;
            } else {
                building = new Building(this, name);
            }

            building.loadState(buildingData);
            // Buildings whose loaded state is 0 are built but never added to the board.
            if (building.getState() != 0) {
                this.addBuilding(building);
            }
        }

        // Without a "regions" key, the region unlock state is left as it was.
        ArrayList unlockedRegions = (ArrayList)mapData.get("regions");
        if (unlockedRegions != null) {
            this.regions.setUnlockedIds(unlockedRegions);
        }

        DecorLayer.refreshDecor();
        this.ensureHelicopter();
        // On a cached map, a chest may be shown and some buildings are marked for luck bonuses.
        if (GameState.getInstance().isUsingCachedMap()) {
            if (GameState.getInstance().isGuestResetDue()) {
                this.showChest();
            }

            ArrayList candidates = new ArrayList();
            Iterator iterator = this.buildings.getItems().iterator();

            while(iterator.hasNext()) {
                Building building = (Building)iterator.next();
                if (building.canCollectCash()) {
                    candidates.add(building);
                }
            }

            // Each slot marks one distinct random building with status 7. Example: 3 slots and 5
            // candidates mark 3 different buildings, and 0 candidates mark none.
            int luckSlots = GameState.getInstance().getRemainingLuckSlots();

            while(luckSlots > 0 && candidates.size() > 0) {
                int index = (int)(Math.random() * (double)candidates.size());
                ((Building)candidates.get(index)).setStatus(7);
                candidates.remove(index);
                --luckSlots;
            }
        }

        // The pool is refilled after all buildings are added, because the tile count depends on
        // them.
        this.refillRoadPool();
        // A cached map gets no holiday decoration. Its touch listeners are passed to e(true) and
        // stopEffects runs.
        if (GameState.getInstance().isUsingCachedMap()) {
            Iterator listenerIterator = this.touchListeners.iterator();

            while(listenerIterator.hasNext()) {
                ((TileSprite)listenerIterator.next()).e(true);
            }

            this.stopEffects();
        } else if ((GameState.getInstance().getEvents().indexOfName("thanksgiving_day") == 0
                || GameState.getInstance().getEvents().indexOfName("xmas") == 0
                || GameState.getInstance().getEvents().indexOfName("patricks_day") == 0
                || GameState.getInstance().getEvents().indexOfName("valentine_day") == 0)
                && !this.adminBuilding.playStatusEffect()) {
            // A holiday event is running: decorate the pier.
            if (GameState.getInstance().getEvents().indexOfName("thanksgiving_day") == 0) {
                // Events are tested in the same order as the outer condition, so only the first
                // event whose indexOfName returns 0 decorates the pier.
                ThanksgivingTimerListener thanksgivingListener = new ThanksgivingTimerListener(this);
                this.adminBuilding.showBadge("pier_turkey", thanksgivingListener);
            } else if (GameState.getInstance().getEvents().indexOfName("xmas") == 0) {
                XmasTimerListener xmasListener = new XmasTimerListener(this);
                this.adminBuilding.showBadge("xmas_animation", xmasListener);
            } else if (GameState.getInstance().getEvents().indexOfName("patricks_day") == 0) {
                CountdownTimerListener cloverListener = new CountdownTimerListener(this);
                this.adminBuilding.addAdminBadge("pier_clover.png", cloverListener);
                TileSprite badge = GameState.getInstance().getGameMap().adminBuilding.getMoney1();
                if (badge != null) {
                    badge.a(org.cocos2d.a.a.d.a(org.cocos2d.a.f.r.a(5.0F, 360.0F)));
                }
            } else if (GameState.getInstance().getEvents().indexOfName("valentine_day") == 0) {
                ProfitTimerListener valentineListener = new ProfitTimerListener(this);
                this.adminBuilding.showBadge("valentinesDay_animation", valentineListener);
            }
        }

        // Holiday cars are refreshed with true only when the map is not cached.
        carLayer.refreshHolidayCars(!GameState.getInstance().isUsingCachedMap());
    }

    /**
     * Tears down the shop effects layer and sets the time scale to the current time. If music is
     * not active, it reloads music and stops the Christmas tree executor.
     */
    public final void stopEffects() {
        if (ShopController.getInstance().getEffectsLayer() != null) {
            try {
                // Any exception here is logged and swallowed, so the music handling below still
                // runs.
                ShopController.getInstance().getEffectsLayer().f(true);
                GameState.getInstance().setTimeScale(TimeManager.getCurrentTime());
            } catch (Exception exception) {
                Log.e("Map: ", "_effectsNode.cleanup() error");
                exception.printStackTrace();
            }
        }

        // Music is reloaded, and played only if enabled, and the tree executor is stopped, all
        // only when music was not already active.
        boolean musicActive = SoundManager.isMusicActive();
        if (!musicActive) {
            SoundManager.reloadMusic();
            if (SoundManager.isMusicEnabled()) {
                SoundManager.playMusic();
            }

            if (this.xmasTree != null) {
                this.xmasTree.stopExecutor();
            }
        }

    }

    /**
     * Writes the state loadMap reads: "buildings" from the buildings list only, "road" as flat x,
     * y pairs and "regions" as the unlocked ids.
     */
    public final HashMap saveMap() {
        ArrayList buildingList = this.buildings.getItems();
        ArrayList savedBuildings = new ArrayList(buildingList.size());

        HashMap buildingData;
        for(Iterator iterator = buildingList.iterator(); iterator.hasNext(); savedBuildings.add(buildingData)) {
            buildingData = ((Building)iterator.next()).saveState();
        }

        // Capacity is two entries per road. Example: roads at (5,7) and (6,7) give [5, 7, 6, 7].
        ArrayList savedRoads = new ArrayList(this.roadGrid.getRoads().size() * 2);
        Iterator roadIterator = this.roadGrid.getRoads().iterator();

        while(roadIterator.hasNext()) {
            RoadTile road = (RoadTile)roadIterator.next();
            IntPoint cell = road.getCell();
            savedRoads.add(cell.x);
            savedRoads.add(cell.y);
        }

        HashMap result = new HashMap();
        result.put("buildings", savedBuildings);
        result.put("road", savedRoads);
        result.put("regions", this.regions.getUnlockedIds());
        return result;
    }

    /**
     * Returns the building in buildings with the smallest hitDistance to point. Ties keep the
     * first found, and null is returned if none is closer than Float.MAX_VALUE.
     */
    private Building findNearestBuilding(e point) {
        Building nearest = null;
        float bestDistance = Float.MAX_VALUE;
        Iterator iterator = this.buildings.getItems().iterator();

        while(iterator.hasNext()) {
            Building building = (Building)iterator.next();
            // On a cached map, only buildings marked with luck status 7 can be picked.
            if (GameState.getInstance().isUsingCachedMap() && building.getStatus() != 7) {
                continue;
            }

            float distance = building.hitDistance(point, true);
            if (distance < bestDistance) {
                nearest = building;
                bestDistance = distance;
            }
        }

        return nearest;
    }

    /**
     * Checks selectable roads, then selectable occupied items, both by containsPoint, and then
     * falls back to the nearest building.
     */
    public final BoardItem getBuildingAtPoint(e point) {
        Iterator iterator = this.roadGrid.getRoads().iterator();

        while(iterator.hasNext()) {
            BoardItem item = (BoardItem)iterator.next();
            if (item.isSelectable() && item.containsPoint(point)) {
                return item;
            }
        }

        iterator = this.occupiedBuildings.getItems().iterator();

        while(iterator.hasNext()) {
            BoardItem item = (BoardItem)iterator.next();
            if (item.isSelectable() && item.containsPoint(point)) {
                return item;
            }
        }

        // The nearest building is returned only if it is itself selectable.
        Building nearest = this.findNearestBuilding(point);
        if (nearest != null && nearest.isSelectable()) {
            return nearest;
        }

        return null;
    }

    public final int getSelectedCount() {
        return this.selectedItems.size();
    }

    /**
     * Selecting adds the item's getDepth to GameState's extra counter and deselecting subtracts
     * it. Example: selecting depths 5 and 3 adds 8, and deselecting the first leaves 3 of it.
     */
    public final void toggleSelection(BoardItem item) {
        int total = GameState.getInstance().getExtraCounter();
        if (this.selectedItems.indexOf(item) == -1) {
            item.highlight();
            this.selectedItems.add(item);
            total += item.getDepth();
        } else {
            this.selectedItems.remove(item);
            // In overview mode, and for any road, the item is simply unhighlighted. Other items
            // get alpha 255 and their cell highlight redrawn.
            if (this.overviewMode || item instanceof RoadTile) {
                item.unhighlight();
            } else {
                item.clearHighlight();
                item.getRoot().a(255);
                item.highlightCells();
            }

            total -= item.getDepth();
        }

        GameState.getInstance().setExtraCounter(total);
    }

    /**
     * Restores each selected item's look the same way toggleSelection does, then empties the list.
     */
    public final void clearSelection() {
        Log.e("ooops", "unmarked");
        Iterator iterator;
        BoardItem item;
        if (this.overviewMode) {
            iterator = this.selectedItems.iterator();

            while(iterator.hasNext()) {
                item = (BoardItem)iterator.next();
                item.unhighlight();
            }
        } else {
            iterator = this.selectedItems.iterator();

            while(iterator.hasNext()) {
                item = (BoardItem)iterator.next();
                item.clearHighlight();
                if (!(item instanceof RoadTile)) {
                    item.getRoot().a(255);
                    item.highlightCells();
                } else {
                    item.unhighlight();
                }
            }
        }

        this.selectedItems.clear();
    }

    public final RoadPlan getRoadPath(int fromX, int fromY, int toX, int toY) {
        return this.pathfinder.findPath(fromX, fromY, toX, toY);
    }

    /**
     * Demolishes the selection only if both the buck cost and the energy loss can be paid.
     * Otherwise it shows an alert and clears the selection.
     */
    public final void demolishSelected() {
        int cost = GameState.getInstance().getExtraCounter();
        // The cost is the extra counter built up by toggleSelection. A negative cost goes down the
        // not-enough-money path.
        if (cost >= 0 && GameState.getInstance().canSpendBucks(-cost)) {
            int energy = 0;
            Iterator iterator = this.selectedItems.iterator();

            while(iterator.hasNext()) {
                BoardItem item = (BoardItem)iterator.next();
                // Only non-road items that report isVisible() false add their positive
                // getEnergyTotal to the energy that would be lost.
                if (!(item instanceof RoadTile) && !item.isVisible()) {
                    Building building = (Building)item;
                    if (building != null) {
                        int buildingEnergy = building.getEnergyTotal();
                        if (buildingEnergy > 0) {
                            energy += buildingEnergy;
                        }
                    }
                }
            }

            // Bucks are spent only after both checks pass, so a failed energy check spends
            // nothing.
            if (GameState.getInstance().canSpendEnergy(-energy)) {
                GameState.getInstance().addBucks(-cost);

                iterator = this.selectedItems.iterator();
                while(iterator.hasNext()) {
                    BoardItem item = (BoardItem)iterator.next();
                    // Each road is removed on its own, and one ROADCELLSCOUNTCHANGED notification
                    // is posted per road.
                    if (item instanceof RoadTile) {
                        ArrayList removedRoads = new ArrayList();
                        removedRoads.add((RoadTile)item);
                        this.roadGrid.removeRoads(removedRoads);
                        EventManager.getInstance().postNotification("ROADCELLSCOUNTCHANGED", null, null);
                    } else if (!item.isVisible()) {
                        // Buildings go through GameState.removeBuilding, then lose their
                        // highlight; outside overview mode their cell highlight is redrawn.
                        Building building = (Building)item;
                        GameState.getInstance().removeBuilding(building);
                        item.unhighlight();
                        if (!this.overviewMode) {
                            item.highlightCells();
                        }
                    }
                }

                this.selectedItems.clear();
            } else {
                // The energy alert has a single close button.
                org.cocos2d.g.c.h();
                String title = org.cocos2d.g.c.b().getString(R.string.warningTitleText);
                org.cocos2d.g.c.h();
                String message = org.cocos2d.g.c.b().getString(R.string.notEnoughEnergyAfterDemolition);
                org.cocos2d.g.c.h();
                String closeText = org.cocos2d.g.c.b().getString(R.string.buttonCloseText);
                AlertDialog2.showAlert(title, message, closeText, null);
                this.clearSelection();
            }
        } else {
            org.cocos2d.g.c.h();
            String title = org.cocos2d.g.c.b().getString(R.string.actionDestroyHint);
            org.cocos2d.g.c.h();
            String message = org.cocos2d.g.c.b().getString(R.string.notEnoughMoney1Error);
            org.cocos2d.g.c.h();
            String closeText = org.cocos2d.g.c.b().getString(R.string.buttonCloseText);
            org.cocos2d.g.c.h();
            String depositText = org.cocos2d.g.c.b().getString(R.string.depositMoneyText);
            // The money alert offers a deposit button wired to ResetListener, as well as close.
            ResetListener depositListener = new ResetListener(this);
            AlertDialog2.showTwoButtonAlert(title, message, depositText, depositListener, closeText, null);
            this.clearSelection();
        }
    }

    /**
     * Returns true when the single cell could take a terrain-type-1 item or already holds a
     * RoadTile. Because canPlace's bound is strict, column or row 74 returns true only if it holds
     * a road.
     */
    public final boolean isCellBlocked(int x, int y) {
        boolean free = this.canPlace(x, y, 1, 1);
        BoardItem item = this.getCellBuilding(x, y);
        return free || item instanceof RoadTile;
    }

    /**
     * (int)(Math.random() * 100) is 0 to 99, so the <= 90 test passes for 91 of 100 values. Cars
     * are never assigned on a cached map.
     */
    public final void startCars() {
        if ((int)(Math.random() * 100.0D) <= 90 && !GameState.getInstance().isUsingCachedMap()) {
            this.carLayer.assignAnyIdleCars();
        }

    }

    /**
     * Uses the same 91-in-100 odds and cached-map rule as startCars, but assigns holiday idle
     * cars.
     */
    public final void pauseCars() {
        if ((int)(Math.random() * 100.0D) <= 90 && !GameState.getInstance().isUsingCachedMap()) {
            this.carLayer.assignHolidayIdleCars();
        }

    }

    // Periodic map update: ages buildings, tracks online time statistics and drives the floating chest.
    static void updateMap(CityMapLayer map, float dt) {
        // Finished buildings are gathered first and removed after the loop, so the list is not
        // changed while it is being indexed.
        ArrayList expired = null;
        ArrayList buildingList = map.buildings.getItems();
        int size = buildingList.size();

        for(int i = 0; i < size; ++i) {
            Building building = (Building)buildingList.get(i);
            building.updateState();
            if (building.isFinished()) {
                if (expired == null) {
                    expired = new ArrayList(2);
                }

                expired.add(building);
            }
        }

        if (expired != null) {
            Iterator iterator = expired.iterator();
            while(iterator.hasNext()) {
                map.removeBuilding((Building)iterator.next());
            }
        }

        // The key is rebuilt only when the level differs from the last one seen.
        if (GameState.getInstance().getLevel() != lastLevel) {
            onlineTimeKey = "summ_online_time_level" + GameState.getInstance().getLevel();
            lastLevel = GameState.getInstance().getLevel();
        }

        // Counters grow in truncated milliseconds. Example: dt 0.0167 adds 16.
        AchievementManager.getInstance().addToCounter((int)(dt * 1000.0F), onlineTimeKey);
        AchievementManager.getInstance().addToCounter((int)(dt * 1000.0F), "summ_online_time");
        if (GameState.getInstance().isDaytime()) {
            AchievementManager.getInstance().addToCounter((int)(dt * 1000.0F), "count_day_mode");
        } else {
            AchievementManager.getInstance().addToCounter((int)(dt * 1000.0F), "count_night_mode");
        }

        // Chest timing and periodic saving run only on the player's own map, not on a cached one.
        if (!GameState.getInstance().isUsingCachedMap()) {
            int now = (int)TimeManager.getCurrentTime();
            int chestShowTime = GameState.getInstance().getChestShowTime();
            int chestExpireTime = GameState.getInstance().getChestExpireTime();
            // On expiry, the flag is cleared at once and the sprite runs an action sequence that
            // ends by calling chestRemove. The sprite field stays set until then, which also
            // blocks showChest.
            if (map.chestActive && now > chestExpireTime) {
                map.chestActive = false;
                if (map.chestSprite != null) {
                    org.cocos2d.g.o sprite = map.chestSprite;
                    org.cocos2d.a.a_2.a().a(sprite);
                    // The callback is found by the name "chestRemove", so renaming that method
                    // breaks removal.
                    map.chestSprite.a(org.cocos2d.a.f.v.a(org.cocos2d.a.f.h.a(0.5F, 0), org.cocos2d.a.e.a_2.a(map, "chestRemove")));
                }

                GameState.getInstance().onChestExpired();
            } else if (!map.chestActive && now > chestShowTime) {
                // showChest guards itself, so reaching this branch on every update creates only
                // one chest.
                map.showChest();
            }

            // Every 300 units of accumulated dt, the timer resets. Save, update and sync run only
            // when the building controller is in mode 0.
            if ((idleTimer += dt) > 300.0F) {
                idleTimer = 0.0F;
                // In any other mode, that 300-unit interval is skipped and counting starts again
                // from zero.
                if (GameBuildingController.getInstance().getMode() == 0) {
                    GameState.getInstance().periodicSave();
                    GameState.getInstance().periodicUpdate();
                    GameState.getInstance().periodicSync();
                }
            }
        }
    }

    /**
     * A pending tap that is not consumed within 0.3 expires here, and the cars are ticked at that
     * moment.
     */
    @Override
    public final void a(float dt) {
        if (this.touchActive) {
            this.touchTimer -= dt;
            if (this.touchTimer < 0.0F) {
                this.touchActive = false;
                this.carLayer.tickCars();
            }
        }

    }

    public static void handleKey(int keyCode) {
        if (keyCode == 26) {
            TutorialManager.getInstance().isCompleted();
        }

    }

    /**
     * The chest is created in the opaque layer's common_atlas sprite and runs the barrel_swim
     * animation.
     */
    final void showChest() {
        // Both the flag and the sprite must be clear, so a chest that is still fading out after
        // expiry cannot be shown again yet.
        if (!this.chestActive && this.chestSprite == null) {
            this.chestSprite = new org.cocos2d.g.o();
            this.chestSprite.e(viewSize);
            this.chestSprite.d(e.c(0.0F, 0.0F));
            this.chestSprite.a(0);
            Registry.getCache().get("opaque_layer").getSprite(org.cocos2d.g.s.a().a("common_atlas.png")).a((org.cocos2d.g.i)this.chestSprite);
            this.chestSprite.a(org.cocos2d.a.f.h.a(0.5F, 255));
            org.cocos2d.a.f.a_2 swimAnimation = org.cocos2d.a.f.a_2.a(AnimationCache.getInstance().getAnimation("barrel_swim"));
            this.chestSprite.a(org.cocos2d.a.a.d.a(swimAnimation));
            this.chestActive = true;
        }
    }

    /**
     * Action sequences call this method, and chestOpened, by name, so both names must stay as they
     * are.
     */
    public final void chestRemove() {
        if (this.chestSprite != null) {
            this.chestSprite.e(true);
            this.chestSprite = null;
        }

    }

    /**
     * Called by name when the chest sprite's action ends after a tap.
     */
    public final void chestOpened() {
        this.chestRemove();
    }

    /**
     * With the alpha test at GL_GREATER 0.1, children drop pixels with alpha 0.1 or less. Both tests are switched off again so later layers are
     * unaffected.
     */
    @Override
    public final void b(GL10 state) {
        state.glEnable(GL10.GL_DEPTH_TEST);
        state.glEnable(GL10.GL_ALPHA_TEST);
        state.glAlphaFunc(GL10.GL_GREATER, 0.1F);
        super.b(state);
        state.glDisable(GL10.GL_ALPHA_TEST);
        state.glDisable(GL10.GL_DEPTH_TEST);
    }

    @Override
    protected final void q() {
        org.cocos2d.c.d.b().a(this, 50, false);
    }

    /**
     * Chooses the tap target in this order: touch listeners, cars, nearest building, then the
     * chest box. It returns true when it takes the touch.
     */
    @Override
    public final boolean a(MotionEvent event) {
        // While a tap is pending, or in controller modes 5, 2 or 1, the touch is refused.
        if (this.touchActive) {
            return false;
        } else {
            this.touchedListener = null;
            int mode = GameBuildingController.getInstance().getMode();
            if (mode == 5 || mode == 2 || mode == 1) {
                return false;
            } else {
                e point = this.touchPoint;
                // Shifting the action right by 8 yields the pointer index, as in Android's
                // ACTION_POINTER_INDEX_SHIFT.
                int pointerIndex = event.getAction() >> 8;
                if (Build.VERSION.SDK_INT >= 5) {
                    org.cocos2d.g.c.h().a(Util5.getX(event, pointerIndex), Util5.getY(event, pointerIndex), point);
                } else {
                    org.cocos2d.g.c.h().a(event.getX(), event.getY(), point);
                }

                this.a(point.a, point.b, point);
                int listenerCount = this.touchListeners.size();

                // Listeners are checked newest first, and the first one whose contains matches
                // wins.
                for(int i = 0; i < listenerCount; ++i) {
                    Tappable listener = (Tappable)this.touchListeners.get(i);
                    if (listener.contains(this.touchPoint)) {
                        this.touchedListener = listener;
                        // Starts the 0.3 tap window and records the origin for the slop check.
                        this.touchTimer = 0.3F;
                        this.touchActive = true;
                        if (Build.VERSION.SDK_INT >= 5) {
                            int index = event.getAction() >> 8;
                            org.cocos2d.g.c.h().a(event.getX(index), event.getY(index), this.touchOrigin);
                        } else {
                            org.cocos2d.g.c.h().a(event.getX(), event.getY(), this.touchOrigin);
                        }

                        return true;
                    }
                }

                // Set to null only when no listener matched.
                this.selectedBuilding = null;
                org.cocos2d.utils.c.c pointPool = org.cocos2d.m.a.b.a().b();
                e screenPoint = (e)pointPool.b();
                int index = event.getAction() >> 8;
                if (Build.VERSION.SDK_INT >= 5) {
                    org.cocos2d.g.c.h().a(Util5.getX(event, index), Util5.getY(event, index), screenPoint);
                } else {
                    org.cocos2d.g.c.h().a(event.getX(), event.getY(), screenPoint);
                }

                // X and Y are copied out before the pooled point is handed back, and only these
                // copies are used afterwards.
                float screenX = screenPoint.a;
                float screenY = screenPoint.b;
                pointPool.a(screenPoint);
                e mapPoint = this.e(screenX, screenY);
                // A tapped car is clicked at once and no tap is left pending.
                Badge car = this.carLayer.findCarAt(mapPoint);
                if (car != null) {
                    car.onClick();
                    return true;
                } else {
                    // The nearest building is stored for b(MotionEvent) to act on.
                    Building building = this.findNearestBuilding(this.touchPoint);
                    if (building != null) {
                        this.touchActive = true;
                        this.touchTimer = 0.3F;
                        if (Build.VERSION.SDK_INT >= 5) {
                            int originIndex = event.getAction() >> 8;
                            org.cocos2d.g.c.h().a(event.getX(originIndex), event.getY(originIndex), this.touchOrigin);
                        } else {
                            org.cocos2d.g.c.h().a(event.getX(), event.getY(), this.touchOrigin);
                        }

                        this.selectedBuilding = building;
                        return true;
                    } else if (this.chestActive && org.cocos2d.m.f.a(org.cocos2d.m.f.a(viewSize.a - 20.0F, viewSize.b - 20.0F, 70.0F, 70.0F), this.touchPoint)) {
                        // The chest box is 70 by 70 at (395, 585), which is viewSize minus 20 on
                        // each axis.
                        this.touchTimer = 0.3F;
                        this.touchActive = true;
                        if (Build.VERSION.SDK_INT >= 5) {
                            int originIndex = event.getAction() >> 8;
                            org.cocos2d.g.c.h().a(event.getX(originIndex), event.getY(originIndex), this.touchOrigin);
                        } else {
                            org.cocos2d.g.c.h().a(event.getX(), event.getY(), this.touchOrigin);
                        }

                        return true;
                    } else {
                        // Nothing was hit, so the touch is not taken.
                        return false;
                    }
                }
            }
        }
    }

    /**
     * Acts only on a pending tap. touchActive is always cleared afterwards, and the method always
     * returns false.
     */
    @Override
    public final boolean b(MotionEvent event) {
        boolean dropPumpkin = true;
        if (this.touchActive) {
            GameState state = GameState.getInstance();
            int mode = GameBuildingController.getInstance().getMode();
            boolean blocked = false;
            // Modes 3 and 5 block listener taps, dragging and the chest, but collecting and luck
            // bonuses still run.
            if (mode == 3 || mode == 5) {
                blocked = true;
            }

            // A matched listener takes priority over the building and the chest.
            if (!blocked && this.touchedListener != null) {
                this.touchedListener.onTap();
            } else if (this.selectedBuilding != null) {
                // On a cached map, only a building marked with status 7 gives the luck bonus, and
                // its status is then reset to 0 so it pays once.
                if (state.isUsingCachedMap()) {
                    if (this.selectedBuilding.getStatus() == 7) {
                        state.triggerLuckBonus(this.selectedBuilding);
                        this.selectedBuilding.setStatus(0);
                    }
                } else if (GameState.canCollect(this.selectedBuilding)) {
                    // The flag test is on bit 24 (16777216). A pumpkin drop appears only when that
                    // bit is set and pumpkinDropFound is true.
                    if ((GameState.getInstance().getFlags() & 16777216) <= 0) {
                        dropPumpkin = false;
                    }

                    if (dropPumpkin & GameState.getInstance().pumpkinDropFound) {
                        GameState.getInstance().getResourceStore();
                        String icon = "resources/" + ResourceStore.getDropIcon("pumpkin");
                        TileSprite drop = this.createTextEffect(icon, this.selectedBuilding.getPosition());
                        drop.setListener(new MapTouchListener(this, drop));
                        this.addTouchListener(drop);
                    }

                    state.collectBuilding(this.selectedBuilding);
                } else if (this.selectedBuilding.isDraggable() && !blocked && mode != 4) {
                    // Locked buildings are relocated if blocking and ticked otherwise. Mode 4
                    // never reaches this branch.
                    if (this.selectedBuilding.isLocked()) {
                        if (this.selectedBuilding.isBlocking()) {
                            GameState.relocateBuilding(this.selectedBuilding);
                        } else {
                            this.selectedBuilding.onTick();
                        }
                    } else if (!this.selectedBuilding.isPlant() && !this.selectedBuilding.isMonument() && !this.selectedBuilding.isChair()) {
                        // During the tutorial, a building in state 7 does not open the dialog.
                        if (TutorialManager.getInstance().isFinished() || this.selectedBuilding.getState() != 7) {
                            BuildingDialog.show(this.selectedBuilding);
                        }
                    } else {
                        // Plants, monuments and chairs play a click and go straight to relocation
                        // instead of opening a dialog.
                        SoundManager.playSound(R.raw.mouse_click);
                        GameState.relocateBuilding(this.selectedBuilding);
                    }
                }
            } else if (!blocked && this.chestActive && this.chestActive) {
                // The flag is cleared before the sprite's action calls chestOpened, so a second
                // tap cannot collect the bonus again.
                this.chestActive = false;
                this.chestSprite.a(org.cocos2d.a.f.v.a(org.cocos2d.a.e.a_2.a(this, "chestOpened"), new org.cocos2d.a.a.b[0]));
                GameState.getInstance().collectChestBonus();
            }
        }
        // Cleared on every call, including when no tap was pending.
        this.touchActive = false;
        return false;
    }

    /**
     * Creates and starts a helicopter only when none exists; resetState nulls it so that each new
     * or loaded map gets one.
     */
    private void ensureHelicopter() {
        if (this.hud == null) {
            this.hud = new Helicopter(Helicopter.ORIGIN);
            this.mainLayer.a(this.hud);
            this.hud.startFlight();
        }
    }

    /**
     * Passes the event to b(MotionEvent), so it resolves the pending tap the same way.
     */
    @Override
    public final boolean c(MotionEvent event) {
        return this.b(event);
    }

    /**
     * Cancels the pending tap once the touch moves more than the slop from touchOrigin on either
     * axis. It always returns false.
     */
    @Override
    public final boolean d(MotionEvent event) {
        if (this.touchActive) {
            e point = new e();
            // Unlike a(MotionEvent), this reads the primary pointer's getX and getY.
            org.cocos2d.g.c.h().a(event.getX(), event.getY(), point);
            // Moving farther than the tap slop cancels the pending tap.
            float slop = 5.0F * this.density;
            if (Math.abs(point.a - this.touchOrigin.a) > slop || Math.abs(point.b - this.touchOrigin.b) > slop) {
                this.touchActive = false;
            }
        }

        return false;
    }

    /**
     * Calls reload on every building in buildings.
     */
    public final void collectIncome() {
        Iterator iterator = this.buildings.getItems().iterator();

        while(iterator.hasNext()) {
            Building building = (Building)iterator.next();
            building.reload();
        }

        GameState.getInstance().isHiDetail();
    }

    /**
     * Each building under repair adds 1 to count_repair and has startDestroy called. Returns true
     * if at least one did.
     */
    public final boolean repairAll() {
        boolean repaired = false;
        Iterator iterator = this.buildings.getItems().iterator();

        while(iterator.hasNext()) {
            Building building = (Building)iterator.next();
            if (building.isUnderRepair()) {
                AchievementManager.getInstance().addToCounter(1, "count_repair");
                building.startDestroy();
                repaired = true;
            }
        }

        return repaired;
    }

    /**
     * Collects every building in buildings, except while a friend change is pending or on a cached
     * map.
     */
    public final void collectRent() {
        if (!GameState.getInstance().friendChangePending && !GameState.getInstance().isUsingCachedMap()) {
            Iterator iterator = this.buildings.getItems().iterator();

            while(iterator.hasNext()) {
                Building building = (Building)iterator.next();
                GameState.getInstance().collectBuilding(building);
            }
        }

    }

    /**
     * Nothing is created when GameState.fullEffects is false. particleCount is passed straight to
     * the emitter constructor.
     */
    public final void spawnParticle(e position, String texture, int particleCount) {
        if (GameState.fullEffects) {
            org.cocos2d.i.l emitter = new org.cocos2d.i.s(particleCount);
            emitter.a(org.cocos2d.g.s.a().a(texture));
            emitter.e(position);
            emitter.c(2);
            emitter.y(0.2F);
            emitter.b(e.a(0.0F, 150.0F));
            emitter.l(90.0F);
            emitter.m(360.0F);
            emitter.t(175.0F);
            emitter.u(20.0F);
            emitter.r(-300.0F);
            emitter.s(0.0F);
            emitter.p(0.0F);
            emitter.q(0.0F);
            emitter.z(1.0F);
            emitter.n(1.0F);
            emitter.j(0.0F);
            emitter.f();
            emitter.g();
            emitter.k(0.0F);
            emitter.a(new org.cocos2d.m.l(0.7F, 0.7F, 0.7F, 1.0F));
            emitter.b(new org.cocos2d.m.l(0.1F, 0.1F, 0.1F, 1.0F));
            emitter.c(new org.cocos2d.m.l(0.1F, 0.1F, 0.1F, 0.2F));
            emitter.c(new org.cocos2d.m.l(0.1F, 0.1F, 0.1F, 0.2F));
            emitter.g(20.0F);
            emitter.h(10.0F);
            emitter.i(-1.0F);
            emitter.o(emitter.l() / emitter.r());
            emitter.a(true);
            emitter.m();
            this.a((org.cocos2d.g.i)emitter);
        }

    }

    /**
     * Piastres take priority over bucks and bucks over experience; only one particle texture is
     * used. The floating reward node is shown in every case.
     */
    public final void showRewardFloat(e position, int bucks, int piastres, int experience, String text) {
        String texture = "";
        int particleCount = 0;
        if (piastres > 0) {
            texture = "fly_piastre_light.png";
            // Example: 1 piastre gives 2500 particles, which the cap below cuts to 1000.
            particleCount = (int)(2500.0F + (float)(piastres - 1) / 1.0F * 5000.0F);
        } else if (bucks > 0) {
            texture = "fly_buck_light.png";
            // Example: 35 bucks give 50, 200 bucks give 50 + 165 / 10965 * 5000, about 125, and
            // 11000 bucks give 5050.
            particleCount = (int)(50.0F + (float)(bucks - 35) / 10965.0F * 5000.0F);
        } else if (experience > 0) {
            texture = "fly_xp_light.png";
            // Example: 1 experience gives 50, 100 gives about 208, and 1250 gives 2050.
            particleCount = (int)(50.0F + (float)(experience - 1) / 1249.0F * 2000.0F);
        }

        if (texture != "" && particleCount > 0) {
            // The count is capped at 1000, whatever the formula gives.
            this.spawnParticle(position, texture, Math.min(particleCount, 1000));
        }

        // The node is created and animated even when every amount is zero.
        RewardNode rewardNode = new RewardNode(bucks, piastres, experience, text);
        rewardNode.e(position);
        rewardNode.d(0.5F, 0.0F);
        this.a(rewardNode);
        // The last step calls removeSelf by name on the node.
        rewardNode.a(org.cocos2d.a.f.v.a(org.cocos2d.a.f.u.b(0.3F, 1.3F), org.cocos2d.a.f.u.b(0.4F, 0.7F),
                org.cocos2d.a.f.w.a(org.cocos2d.a.c.m.a(org.cocos2d.a.f.h.a(3.0F, 0)),
                org.cocos2d.a.f.l.a(3.0F, e.c(0.0F, 100.0F))), org.cocos2d.a.e.a_2.a(rewardNode, "removeSelf")));
    }

    /**
     * Shows bucks and experience with no piastres and no text.
     */
    public final void showRewardAt(Building building, int bucks, int experience) {
        showRewardAtBuilding(building, bucks, 0, experience, null);
    }

    public final void showRewardAtBuilding(Building building, int bucks, int piastres, int experience, String text) {
        e position = building.getPosition();
        this.showRewardFloat(position, bucks, piastres, experience, text);
    }

    /**
     * Places the tutorial highlight at the building's position, raised by the building root's
     * F().b.
     */
    public final void focusBuilding(Building building) {
        org.cocos2d.g.i highlight = TutorialManager.getInstance().getHighlight();
        highlight.a(building.getPosition().a, building.getPosition().b + building.getRoot().F().b);
        Log.e("Building_tut", "" + building.getPosition());
        highlight.d(0.0F, 0.0F);
        // Passes the inverse of the building scale. Example: a tileScale of 0.5 gives 2.0.
        highlight.e(1.0F / this.tileScale);
        highlight.e(false);
        this.a(highlight);
    }

    /**
     * Uses half the screen size, for example (240,400) on a 480 by 800 screen, passed through
     * f(...) before the reward is shown.
     */
    public final void showRewardAtCenter(int bucks, int piastres, int experience) {
        g screenSize = org.cocos2d.g.c.h().i();
        e center = this.f(e.a(e.c(screenSize.a, screenSize.b), 0.5F));
        this.showRewardFloat(center, bucks, piastres, experience, null);
    }

    public final RegionMap getRegions() {
        return this.regions;
    }

    public final CarsManager getCarLayer() {
        return this.carLayer;
    }

    /**
     * The hopping sprite is registered as a touch listener, so a(MotionEvent) checks it before any
     * older listener.
     */
    public final void showAnimation(String texture, e position, int bucks, int piastres, int experience, int amount) {
        TileSprite sprite = this.createTextEffect(texture, position);
        sprite.setListener(new RewardCollectListener(this, bucks, piastres, experience, amount, sprite));
        this.addTouchListener(sprite);
    }

    /**
     * Same as showAnimation, but tapping the sprite goes to a CollectProfitListener that carries
     * the text.
     */
    public final void showSpriteWithText(String texture, e position, String text) {
        TileSprite sprite = this.createTextEffect(texture, position);
        sprite.setListener(new CollectProfitListener(this, text, sprite));
        this.addTouchListener(sprite);
    }

    /**
     * Adds a sprite that hops to a random nearby point and later removes itself by name.
     */
    private TileSprite createTextEffect(String texture, e origin) {
        TileSprite sprite = new TileSprite(texture);
        sprite.e(origin);
        // Offsets are truncated to 10 to 79 on X and 10 to 49 on Y.
        int offsetX = (int)(10.0D + 70.0D * Math.random());
        int offsetY = (int)(10.0D + 40.0D * Math.random());
        e target = e.a((float)offsetX + origin.a, (float)offsetY + origin.b);
        // Bezier hop from the origin to a random nearby point.
        org.cocos2d.m.a_2 bezier = new org.cocos2d.m.a_2();
        bezier.a = target;
        // Example: origin (100,200) with offset (40,20) gives target (140,220) and both control
        // points at (120,310), 100 above the midpoint.
        bezier.b = e.a((target.a + origin.a) / 2.0F, (target.b + origin.b) / 2.0F + 100.0F);
        bezier.c = bezier.b;
        sprite.a(org.cocos2d.a.f.v.a(org.cocos2d.a.f.c.a(0.5F, bezier), org.cocos2d.a.f.e.c(10.0F),
                org.cocos2d.a.e.a_2.a(sprite, "removeSelf")));
        this.a((org.cocos2d.g.i)sprite);
        return sprite;
    }

    /**
     * Inserting at the front makes the newest listener win when listeners overlap.
     */
    public final void addTouchListener(Tappable listener) {
        this.touchListeners.add(0, listener);
    }

    /**
     * Removes the listener by equality.
     */
    public final void removeTouchListener(Tappable listener) {
        this.touchListeners.remove(listener);
    }

    public final AdminBadge getAdminBuilding() {
        return this.adminBuilding;
    }

    public final void refreshAdmin() {
        this.adminBuilding.getOrigPrice();
    }

}
