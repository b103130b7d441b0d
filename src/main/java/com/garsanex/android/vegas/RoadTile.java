/*
 * A single road cell on the board. It records which of its four orthogonal neighbours hold road
 * tiles as a 4-bit mask, then picks the sprite named after that mask and derives the list of open
 * sides. Direction indices 0 to 3 mean y-1, x+1, y+1 and x-1, both here and in getNeighbor.
 * Straight tiles (masks 5 and 10) also get a lantern and a glow sprite, and through lanternType
 * the lantern alternates sides with neighbouring straight tiles. RoadManager triggers
 * updateConnections when tiles are placed or removed, and disable makes destroy do nothing and
 * isSelectable return false.
 */
package com.garsanex.android.vegas;

import com.garsanex.android.vegas.map.BoardItem;
import com.garsanex.android.vegas.map.IntPoint;
import com.garsanex.android.vegas.map.IsoConverter;
import com.garsanex.android.vegas.platform.Registry;

import java.util.ArrayList;

public final class RoadTile extends BoardItem
{
	/**
	 * Shared by all tiles, returned by getOrigin and never reassigned in this class.
	 */
	private static org.cocos2d.m.e originOffset = org.cocos2d.m.e.c(0.0F, 16.0F);
	/**
	 * Set together with lantern in updateLanterns.
	 */
	private org.cocos2d.g.o lanternGlow;
	/**
	 * Null while the tile has no lantern; removeLantern tests only this field.
	 */
	private org.cocos2d.g.o lantern;
	/**
	 * -1 lies outside the 0 to 15 range of masks, so the first updateConnections always sees a
	 * change and assigns a sprite.
	 */
	private int roadMask = -1;
	/**
	 * 0 means no lantern, 1 uses the _top sprites and 2 the _bottom sprites; neighbouring tiles
	 * read this field directly to alternate sides.
	 */
	private int lanternType;
	private ArrayList attachments = new ArrayList();
	/**
	 * Direction indices that have a road neighbour. It is null until the first updateConnections
	 * and is replaced by a new list on every mask change, so a list returned earlier by
	 * getOpenSides does not see later changes.
	 */
	private ArrayList openSides;
	private boolean enabled;
	/**
	 * Offsets chosen by applyAnchor by direction; their values are set in the static block at the
	 * end.
	 */
	public static final org.cocos2d.m.e ANCHOR_LIT_0;
	public static final org.cocos2d.m.e ANCHOR_LIT_1;
	public static final org.cocos2d.m.e ANCHOR_LIT_2;
	public static final org.cocos2d.m.e ANCHOR_LIT_3;
	public static final org.cocos2d.m.e ANCHOR_DARK_0;
	public static final org.cocos2d.m.e ANCHOR_DARK_1;
	public static final org.cocos2d.m.e ANCHOR_DARK_2;
	public static final org.cocos2d.m.e ANCHOR_DARK_3;
	
	public final ArrayList getOpenSides()
	{
		return openSides;
	}
	
	/**
	 * Called by RoadManager.disableRoads; it cannot be undone in this class.
	 */
	public final void disable()
	{
		enabled = false;
	}
	
	@Override
	protected final org.cocos2d.m.e getOrigin()
	{
		return originOffset;
	}
	
	/**
	 * enabled starts true, so the tile can be destroyed and selected until disable is called.
	 * lantern starts null, so removeLantern does nothing until updateLanterns first builds a
	 * lantern.
	 */
	public RoadTile(CityMapLayer map, org.cocos2d.g.r parent)
	{
		super(map, "road");
		parent.a(root);
		root.f(-500.0F);
		enabled = true;
		lantern = null;
	}
	
	/**
	 * Writes into the caller's result the anchor for dir, taken from the lit or dark set, with 16
	 * subtracted from b. For example, dir 1 lit takes (55,10) and yields (55,-6). dir must be 0 to
	 * 3, or a stays null.
	 */
	public static void applyAnchor(int dir, boolean lit, org.cocos2d.m.e result)
	{
		org.cocos2d.m.e a = null;
		if (lit)
		{
			if (dir == 0)
			{
				a = ANCHOR_LIT_0;
			}
			else if (dir == 1)
			{
				a = ANCHOR_LIT_1;
			}
			else if (dir == 2)
			{
				a = ANCHOR_LIT_2;
			}
			else if (dir == 3)
			{
				a = ANCHOR_LIT_3;
			}
		}
		else if (dir == 0)
		{
			a = ANCHOR_DARK_0;
		}
		else if (dir == 1)
		{
			a = ANCHOR_DARK_1;
		}
		else if (dir == 2)
		{
			a = ANCHOR_DARK_2;
		}
		else if (dir == 3)
		{
			a = ANCHOR_DARK_3;
		}
		result.a = a.a;
		result.b = a.b - 16.0F;
	}
	
	@Override
	public final int getSize()
	{
		return 1;
	}
	
	/**
	 * Returns the road tile one step away in direction dir, or null. For example, from (4,7) with
	 * dir 3 it checks (3,7). dir outside 0 to 3 throws ArrayIndexOutOfBoundsException.
	 */
	public final RoadTile getNeighbor(int dir)
	{
		int[] dx = new int[4];
		dx[1] = 1;
		dx[3] = -1;
		int[] dy = new int[4];
		dy[0] = -1;
		dy[2] = 1;
		int nx = getCell().x + dx[dir];
		int ny = getCell().y + dy[dir];
		IntPoint cell = new IntPoint(nx, ny);
		BoardItem building = board.getBuildingAt(cell);
		RoadTile result = null;
		if ((building != null) && ((building instanceof RoadTile)))
		{
			result = (RoadTile)building;
		}
		return result;
	}
	
	public final void addAttachment(Badge a)
	{
		attachments.add(a);
	}
	
	public final void removeAttachment(Badge a)
	{
		attachments.remove(a);
	}
	
	/**
	 * Every badge is dismissed. Only with removeFromMap, and only for badges whose info has a
	 * hidden face, is the car also replaced on the car layer.
	 */
	public final void clearAttachments(boolean removeFromMap)
	{
		for (Badge a : (ArrayList<Badge>)attachments)
		{
			if ((a.getBadgeInfo() != null) && (a.getBadgeInfo().getHiddenIcon() != null) && (removeFromMap))
			{
				GameState.getInstance().getGameMap().getCarLayer().replaceCar(a);
			}
			a.dismiss();
		}
		// Cleared after the loop, so every badge is dismissed before the list is emptied.
		attachments.clear();
	}
	
	@Override
	protected final void applyDepth(org.cocos2d.m.e p)
	{
	}
	
	@Override
	public final int getDepth()
	{
		return 0;
	}
	
	@Override
	public final void destroy()
	{
		// Once disable has been called, super.destroy, the lantern removal and the attachment
		// clearing are all skipped.
		if (enabled)
		{
			super.destroy();
			removeLantern();
			clearAttachments(false);
		}
	}
	
	@Override
	public final boolean isSelectable()
	{
		return enabled;
	}
	
	/**
	 * Rebuilds the mask from the four neighbouring cells. Only when the mask differs from roadMask
	 * does it rebuild openSides, swap the sprite and redo the lantern. For example, roads only at
	 * y-1 and y+1 leave dirs 1 and 3 empty, giving a mask of 2+8=10.
	 */
	public final void updateConnections()
	{
		int[] dx = new int[4];
		dx[1] = 1;
		dx[3] = -1;
		int[] dy = new int[4];
		dy[0] = -1;
		dy[2] = 1;
		
		// one bit per side that has no neighbouring road
		int mask = 0;
		// dir 0 sets bit 1, dir 1 sets bit 2, dir 2 sets bit 4 and dir 3 sets bit 8.
		int bit = 1;
		for (int dir = 0; dir < 4; ++dir)
		{
			BoardItem building = board.getCellBuilding(cell.x + dx[dir], cell.y + dy[dir]);
			boolean needBorder;
			if ((building != null) && ((building instanceof RoadTile)))
			{
				needBorder = false;
			}
			else
			{
				needBorder = true;
			}
			if (needBorder)
			{
				mask |= bit;
			}
			bit = bit << 1;
		}
		if (roadMask != mask)
		{
			roadMask = mask;
			openSides = new ArrayList();
			// openSides lists the directions whose bit is clear, in ascending order. For example,
			// mask 6 (x+1 and y+1 empty) gives sides 0 and 3, and mask 15 gives an empty list.
			switch (roadMask)
			{
				case 0: 
					openSides.add(Integer.valueOf(0));
					openSides.add(Integer.valueOf(1));
					openSides.add(Integer.valueOf(2));
					openSides.add(Integer.valueOf(3));
					break;
				case 1: 
					openSides.add(Integer.valueOf(1));
					openSides.add(Integer.valueOf(2));
					openSides.add(Integer.valueOf(3));
					break;
				case 2: 
					openSides.add(Integer.valueOf(0));
					openSides.add(Integer.valueOf(2));
					openSides.add(Integer.valueOf(3));
					break;
				case 3: 
					openSides.add(Integer.valueOf(2));
					openSides.add(Integer.valueOf(3));
					break;
				case 4: 
					openSides.add(Integer.valueOf(0));
					openSides.add(Integer.valueOf(1));
					openSides.add(Integer.valueOf(3));
					break;
				case 5: 
					openSides.add(Integer.valueOf(1));
					openSides.add(Integer.valueOf(3));
					break;
				case 6: 
					openSides.add(Integer.valueOf(0));
					openSides.add(Integer.valueOf(3));
					break;
				case 7: 
					openSides.add(Integer.valueOf(3));
					break;
				case 8: 
					openSides.add(Integer.valueOf(0));
					openSides.add(Integer.valueOf(1));
					openSides.add(Integer.valueOf(2));
					break;
				case 9: 
					openSides.add(Integer.valueOf(1));
					openSides.add(Integer.valueOf(2));
					break;
				case 10: 
					openSides.add(Integer.valueOf(0));
					openSides.add(Integer.valueOf(2));
					break;
				case 11: 
					openSides.add(Integer.valueOf(2));
					break;
				case 14: 
					openSides = new ArrayList();
					openSides.add(Integer.valueOf(0));
					break;
				case 12: 
					openSides.add(Integer.valueOf(0));
					openSides.add(Integer.valueOf(1));
					break;
				case 13: 
					openSides.add(Integer.valueOf(1));
					break;
				case 15: 
					openSides = new ArrayList();
					break;
			}
			// The sprite name carries the mask, so mask 10 gives road_10.png.
			String spriteName = String.format("road_%d.png", new Object[] { Integer.valueOf(mask) });
			org.cocos2d.g.p src = org.cocos2d.g.q.a().a(spriteName);
			this.root.b(src);
			// Lanterns are rebuilt only on a mask change, so a later change to a neighbour's
			// lanternType does not reach this tile until its own mask changes.
			updateLanterns();
		}
	}

    private void updateLanterns(){
        String glow = null;
        String spriteName = null;
        float rotation = 0;
        org.cocos2d.m.e originPoint = null;
        org.cocos2d.m.e lanternOffset = null;
        org.cocos2d.m.e glowOffset = null;
        float lanternW = 0;

        lanternType = 0;

        // straight roads get a lantern, alternating sides with neighbouring straight roads
        if( roadMask == 0x0a){
            // Defaults to 2. A neighbour with type 1 keeps 2, a neighbour with type 2 flips it to
            // 1, and the y+1 neighbour, checked last, decides when both apply. For example, a y-1
            // neighbour with 2 and no y+1 lantern gives 1.
            lanternType = 2;

            // dx stays zero, so only y-1 and y+1 are checked, which are the two road neighbours of
            // mask 10.
            int[] dx = new int[2];

            int[] dy = new int[2];
            dy[0] = -1;
            dy[1] = 1;

            IntPoint neighbourCell = null;
            for( int i = 0; i < 2; i ++ ){
                neighbourCell = new IntPoint( cell.x + dx[i], cell.y + dy[i] );
                BoardItem neighbourBuilding = board.getBuildingAt(neighbourCell);
                if( neighbourBuilding instanceof RoadTile ){
                    RoadTile neighbourRoadTile = (RoadTile) neighbourBuilding;
                    if( neighbourRoadTile.lanternType == 1){
                        lanternType = 2;
                    } else if( neighbourRoadTile.lanternType == 2){
                        lanternType = 1;
                    }
                }
            }
        } else if( roadMask == 0x05){
            // Same rule for mask 5, whose road neighbours are x-1 and x+1; here dy stays zero.
            lanternType = 2;

            int[] dx = new int[2];
            dx[0] = -1;
            dx[1] = 1;

            int[] dy = new int[2];

            IntPoint neighbourCell = null;
            for( int i = 0; i < 2; i ++ ){
                neighbourCell = new IntPoint( cell.x + dx[i], cell.y + dy[i] );
                BoardItem neighbourBuilding = board.getBuildingAt(neighbourCell);
                if( neighbourBuilding instanceof RoadTile ){
                    RoadTile neighbourRoadTile = (RoadTile) neighbourBuilding;
                    if( neighbourRoadTile.lanternType == 1){
                        lanternType = 2;
                    } else if( neighbourRoadTile.lanternType == 2){
                        lanternType = 1;
                    }
                }
            }
        }

        // Runs before any new sprite is made, so after this method lantern is null unless
        // lanternType is 1 or 2.
        removeLantern();

        if( lanternType != 0 ) {
            if (lanternType == 1) {
                spriteName = String.format("road_%d_lantern_top.png", new Object[]{Integer.valueOf(this.roadMask)});
                glow = String.format("road_%d_lantern_top_l.png", new Object[]{Integer.valueOf(this.roadMask)});

                rotation = -7;
            } else if (lanternType == 2) {
                spriteName = String.format("road_%d_lantern_bottom.png", new Object[]{Integer.valueOf(this.roadMask)});
                glow = String.format("road_%d_lantern_bottom_l.png", new Object[]{Integer.valueOf(this.roadMask)});

                rotation = -20;
            }

            lantern = org.cocos2d.g.o.a(spriteName);
            lantern.d(0.5f, 0.0f);

            lanternOffset = org.cocos2d.m.e.b();

            // The offset depends on both lanternType and mask; for any other mask lanternType is 0
            // and this block is never reached.
            if (lanternType == 1) {
                if (this.roadMask == 0x0a) {
                    lanternOffset.b(20.0f, 19f + 2);
                } else if (this.roadMask == 0x05) {
                    lanternOffset.b(41.0f, 20f + 2);
                }
            } else if (lanternType == 2) {
                if (this.roadMask == 0x0a) {
                    lanternOffset.b(39.0f, 5f + 2);
                } else if (this.roadMask == 0x05) {
                    lanternOffset.b(25.0f, 5f + 2);
                }
            }
            originPoint = org.cocos2d.m.e.b();
            // originPoint is filled by IsoConverter.toIso from the cell coordinates, then
            // lanternOffset is added and 16 is taken from b, the same amount applyAnchor
            // subtracts.
            IsoConverter.toIso( org.cocos2d.m.e.c(cell.x, cell.y), originPoint);
            org.cocos2d.m.e absoluteOrigin = org.cocos2d.m.e.b(originPoint, lanternOffset);

            absoluteOrigin = org.cocos2d.m.e.c(absoluteOrigin.a, absoluteOrigin.b - 16);
            lantern.e(absoluteOrigin);

            board.getRoadBatch().a(lantern);

            // Half of lantern.G().a, which is subtracted below from the glow's a coordinate.
            lanternW = lantern.G().a * 0.5f;

            //glow on lantern
            lanternGlow = org.cocos2d.g.o.a( glow );

            glowOffset = org.cocos2d.m.e.b();
            if( lanternType == 1){
                if( roadMask == 0x0A){
                    glowOffset = org.cocos2d.m.e.c(13f, -5f);
                } else if( roadMask == 0x05 ){
                    glowOffset = org.cocos2d.m.e.c(3+0, -5f);
                }
            } else if( lanternType == 2){
                if( roadMask == 0x0A){
                    glowOffset = org.cocos2d.m.e.c(-4f+0, 7f);
                } else if( roadMask == 0x05 ){
                    glowOffset = org.cocos2d.m.e.c(19f, 3f);
                }
            }

            // The glow position is lantern.K() plus the per-type offset, with lanternW taken off
            // a. For example, type 2 on mask 5 gives an a of K().a + 19 - lanternW.
            glowOffset.a = lantern.K().a + glowOffset.a - lanternW;
            glowOffset.b = lantern.K().b + glowOffset.b;
            lanternGlow.a(glowOffset.a, glowOffset.b);
            // The glow goes to the object from the "light_layer" cache entry, not to the road
            // batch that received the lantern.
            Registry.getCache().get("light_layer").getSprite(org.cocos2d.g.s.a().a("road_atlas.png")).a(lanternGlow);
            // Type 1 starts at -7 and type 2 at -20. The sum with lantern.J().b is quartered and
            // applied negated to both sprites, so -20 with a J().b of 0 gives -5 and f receives 5.
            rotation = (rotation + lantern.J().b) * 0.25f;
            lantern.f(-rotation);
            lanternGlow.f(-rotation);
        }
    }

	private void removeLantern(){
		// Relies on updateLanterns setting lanternGlow in the same branch whenever it sets
		// lantern.
		if( lantern != null ){
			lantern.e(true);
			lanternGlow.e(true);
			lantern = null;
		}
	}
	
	static
	{
		// Four lit and four dark anchors, each set in direction order 0 to 3 as applyAnchor
		// indexes them.
		ANCHOR_LIT_0 = org.cocos2d.m.e.c(23.0F, 5.0F);
		ANCHOR_LIT_1 = org.cocos2d.m.e.c(55.0F, 10.0F);
		ANCHOR_LIT_2 = org.cocos2d.m.e.c(43.0F, 26.0F);
		ANCHOR_LIT_3 = org.cocos2d.m.e.c(9.0F, 23.0F);
		ANCHOR_DARK_0 = org.cocos2d.m.e.c(10.0F, 10.0F);
		ANCHOR_DARK_1 = org.cocos2d.m.e.c(42.0F, 5.0F);
		ANCHOR_DARK_2 = org.cocos2d.m.e.c(56.0F, 23.0F);
		ANCHOR_DARK_3 = org.cocos2d.m.e.c(22.0F, 26.0F);
	}
}
