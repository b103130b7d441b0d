/*
 * Builds and keeps the scene nodes for one map object from its symbol config: a root o, optional
 * child sprites with offsets, per-child lights and one item-wide light. loadConfig creates the
 * nodes and ends in updateTransform, which converts the cell through IsoConverter, places every
 * node and calls applyDepth to give all of them one depth. moveTo, flip and setMirrored change
 * state and then reposition or re-depth; reload and destroy go through releaseNodes first.
 * highlightCells and hitDistance both use the cell and the catalog size to cover size × size grid
 * cells.
 */
package com.garsanex.android.vegas.map;

import com.garsanex.android.vegas.AnimationCache;
import com.garsanex.android.vegas.BuildingCatalog;
import com.garsanex.android.vegas.CityMapLayer;
import com.garsanex.android.vegas.ColorCell;
import com.garsanex.android.vegas.GameState;
import com.garsanex.android.vegas.GameUtils;
import com.garsanex.android.vegas.SymbolsConfig;
import com.garsanex.android.vegas.graphics.NodeCache;
import com.garsanex.android.vegas.platform.Registry;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2d.a.f.i;
import org.cocos2d.a.f.v;
import org.cocos2d.g.o;
import org.cocos2d.g.p;
import org.cocos2d.g.q;
import org.cocos2d.g.r;
import org.cocos2d.m.e;
import org.cocos2d.m.g;
import org.cocos2d.m.j;

public class BoardItem {

    protected CityMapLayer board;

    public String itemName;
    /**
     * Set to true by markFinished; no method of this class resets it.
     */
    boolean finished;

    /**
     * data comes from BuildingCatalog by itemName and supplies size and norotate; config comes
     * from SymbolsConfig and drives loadConfig and getOrigin.
     */
    protected HashMap data;
    private HashMap config;
    /**
     * Tiles borrowed from the board for the current highlight; null whenever none are held.
     */
    protected ArrayList highlightCells;
    /**
     * children and offsets are parallel: offsets entry i is child i's displacement from the item
     * position, and flip negates its a value in place.
     */
    protected ArrayList children;
    /**
     * lightNodes and lightOffsets are created together on the first child light and stay parallel;
     * each light offset is the same object as its child's offset.
     */
    protected ArrayList lightNodes;
    protected ArrayList offsets;

    protected boolean flipped;
    protected boolean highlighted;

    /**
     * When true, unhighlight redraws the cells with color index 0 after clearing them.
     */
    boolean cellsVisible;
    /**
     * This instance is never replaced; moveTo mutates it, so getCell returns a live reference.
     */
    protected IntPoint cell = new IntPoint(0, 0);
    public o root;

    /**
     * Symbol name used by reload, separate from itemName, which selects the catalog data.
     */
    private String animationName;
    private o lightSprite;
    /**
     * Requested light state. Lights actually show only when this is true and either
     * setVisible(true) runs or the board is in overview mode during loadConfig or
     * setLightsVisible.
     */
    private boolean lightsVisible;
    private ArrayList lightOffsets;

    /**
     * When true, applyDepth uses a fixed depth of 1 instead of one derived from the position.
     */
    private boolean mirrored;

    private static boolean circleHitTest = false;

    public final void markFinished() {
        finished = true;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final o getRoot() {
        return root;
    }

    /**
     * Order matters: root, lightsVisible and board must be set before loadConfig, because it
     * attaches root to a layer and reads the board's overview mode and lightsVisible.
     */
    public BoardItem(CityMapLayer map, String name) {
        this.root = new o();
        this.lightsVisible = true;

        this.board = map;
        this.itemName = name;

        this.data = BuildingCatalog.getInstance().getBuildingInfo(name);
        this.loadConfig(name);

        // flip later switches root between d(1, 0) and d(0, 0); this matches the unflipped value.
        this.root.d(0.0f, 0.0f);
        this.highlighted = false;
    }

    private void loadConfig(String name) {
        // The symbol has to be found: even without a config, updateTransform at the end calls
        // getOrigin, which reads originx and originy from config.
        this.config = SymbolsConfig.instance.getSymbol(name);

        if (this.config != null) {
            String base = (String)this.config.get("base");
            if (base != null) {
                // The base frame goes onto root through the opaque layer's r for that frame's key.
                p tex = q.a().a(base);
                com.garsanex.android.vegas.graphics.FrameApplier.applyFrame("opaque_layer", this.root, tex);
            }

            ArrayList<HashMap> childConfigs = (ArrayList<HashMap>)this.config.get("children");
            if (childConfigs != null) {
                // Both lists are created even if every child is later skipped, so children can be
                // empty but not null.
                this.children = new ArrayList<o>();
                this.offsets = new ArrayList<e>();

                for (HashMap child : childConfigs) {
                    Object animNameObj = child.get("animation");
                    String animName = null;
                    if (animNameObj != null)
                        animName = (String)animNameObj;

                    // In hi-detail mode every child counts as level 2; otherwise AnimationCache
                    // decides from the animation name, which may be null here.
                    int qualityLevel = 2;
                    if (!GameState.getInstance().isHiDetail ())
                        qualityLevel = AnimationCache.getInstance ().getQualityLevel (animName);

                    // Level 4 drops the child, its offset and its light together, so indices in
                    // children no longer line up with the config's children list.
                    if (qualityLevel != 4)
                    {
                        p texCopy = null;
                        org.cocos2d.g.a_2 anim = null;

                        // With an animation, the first entry of anim.c() serves as the child's
                        // frame; without one, the sprite key names it.
                        if (animName != null) {
                            anim = AnimationCache.getInstance().getAnimation(animName);
                            texCopy = (p)anim.c().get(0);
                        }
                        else {
                            String spriteName = (String)child.get("sprite");
                            texCopy = q.a().c(spriteName);
                        }

                        o spriteCopy = new o();
                        com.garsanex.android.vegas.graphics.FrameApplier.applyFrame("opaque_layer", spriteCopy, texCopy);

                        // If root.N() is false, the child gets d(false), the same call setVisible
                        // makes with its flag.
                        if (!this.root.N())
                            spriteCopy.d(false);

                        // Only level 2 with an animation gets an action; every other case keeps
                        // the static frame.
                        if ((qualityLevel == 2) && (anim != null)) {
                            Object delayminObj = child.get("delaymin");
                            Object delaymaxObj = child.get("delaymax");
                            float delaymin = 0.0f;
                            float delaymax = 0.0f;

                            if (delayminObj != null)
                                delaymin = Float.parseFloat(delayminObj.toString());
                            if (delaymaxObj != null)
                                delaymax = Float.parseFloat(delaymaxObj.toString());

                            // A positive delaymin alone gives a fixed delay (min 2, max 0 gives
                            // 2). A positive delaymax above delaymin gives
                            // GameUtils.randomFloat(min, max), for example with 1 and 3. With
                            // neither, the action is not wrapped by v.a.
                            float delay = 0.0f;
                            if (delaymin > 0.0f)
                                delay = delaymin;
                            if ((delaymax > 0.0f) && (delaymax > delaymin))
                                delay = GameUtils.randomFloat(delaymin, delaymax);

                            i action = org.cocos2d.a.f.a_2.b(anim);
                            if (delay > 0.0f) {
                                action = v.a(action, org.cocos2d.a.f.e.c(delay));
                            }
                            spriteCopy.a(org.cocos2d.a.a.d.a(action));
                        }

                        spriteCopy.d(0.0f, 0.0f);
                        // x and y must be present as Integer values; anything else throws here.
                        float x = ((Integer)child.get("x")).intValue();
                        float y = ((Integer)child.get("y")).intValue();

                        // If the item is already flipped at load time, the offset and scale are
                        // mirrored at once, which matches what a later flip does to existing
                        // children.
                        if (this.flipped)
                            x = -x;

                        this.offsets.add(e.c(x, y));
                        // flipx is checked by presence only, so any value mirrors the child.
                        int scaleX = child.containsKey("flipx") ? -1 : 1;
                        spriteCopy.c(this.flipped ? scaleX * -1 : scaleX * 1);

                        this.children.add(spriteCopy);

                        // A child may carry its own light, whose quality level is chosen the same
                        // way but from light_animation.
                        String lightAnimName = (String)child.get("light_animation");
                        int lightQualityLevel = 2;
                        if (!GameState.getInstance().isHiDetail ())
                            lightQualityLevel = AnimationCache.getInstance ().getQualityLevel (lightAnimName);

                        if (lightQualityLevel != 4)
                        {
                            p lightTexture = null;
                            org.cocos2d.g.a_2 lightAnimation = null;

                            if (lightAnimName != null) {
                                lightAnimation = AnimationCache.getInstance().getAnimation(lightAnimName);
                                lightTexture = (p)lightAnimation.c().get(0);
                            }
                            else {
                                String spriteName = (String)child.get("childlight");
                                lightTexture = q.a().a(spriteName);
                            }

                            // A child gets a light only when a frame was obtained for it.
                            if (lightTexture != null) {
                                o light = o.a(lightTexture);
                                light.b(true);

                                // Same delay rules as the child's action, read from the same
                                // delaymin and delaymax keys.
                                if ((lightQualityLevel == 2) && (lightAnimation != null)) {
                                    Object delayminObj = child.get("delaymin");
                                    Object delaymaxObj = child.get("delaymax");
                                    float delaymin = 0.0f;
                                    float delaymax = 0.0f;

                                    if (delayminObj != null)
                                        delaymin = Float.parseFloat(delayminObj.toString());
                                    if (delaymaxObj != null)
                                        delaymax = Float.parseFloat(delaymaxObj.toString());

                                    float delay = 0.0f;
                                    if (delaymin > 0.0f)
                                        delay = delaymin;
                                    if ((delaymax > 0.0f) && (delaymax > delaymin))
                                        delay = GameUtils.randomFloat(delaymin, delaymax);

                                    i action = org.cocos2d.a.f.a_2.b(lightAnimation);
                                    if (delay > 0.0f) {
                                        action = v.a(action, org.cocos2d.a.f.e.c(delay));
                                    }
                                    light.a(org.cocos2d.a.a.d.a(action));
                                }

                                light.d(0.0f, 0.0f);
                                // Lights are attached directly to the light layer's r for their
                                // frame key, not through FrameApplier.
                                NodeCache layer = Registry.getCache().get("light_layer");
                                r lightNode = layer.getSprite(lightTexture.b());
                                lightNode.a((org.cocos2d.g.i)light);

                                if (this.lightNodes == null) {
                                    this.lightNodes = new ArrayList<o>();
                                    this.lightOffsets = new ArrayList<e>();
                                }
                                this.lightNodes.add(light);
                                // The child's own offset object is stored, so flip's in-place
                                // negation moves the light along with its child.
                                this.lightOffsets.add(this.offsets.get(this.offsets.size() - 1));
                            }
                        }
                    }
                }
            }

            String lightName = (String)this.config.get("light");
            if (lightName != null) {
                p lightTex = q.a().a(lightName);
                if (lightTex != null) {
                    this.lightSprite = new o(lightTex);
                    this.lightSprite.d(0.0f, 0.0f);
                    this.lightSprite.b(true);

                    // lightScale must be a Double when present; without it the scale is 2.
                    Double scaleVal = (Double)this.config.get("lightScale");
                    float scale = scaleVal != null ? scaleVal.floatValue() : 2.0f;
                    this.lightSprite.e(scale);

                    NodeCache layer = Registry.getCache().get("light_layer");
                    r lightNode = layer.getSprite(lightTex.b());
                    lightNode.a((org.cocos2d.g.i)this.lightSprite);

                    // Outside overview mode lights start hidden, whatever lightsVisible holds.
                    boolean lightVisible = (this.board.isOverviewMode()) ? this.lightsVisible : false;
                    this.lightSprite.d(lightVisible);
                }
            }

            if (this.lightNodes != null) {
                boolean lightVisible = (this.board.isOverviewMode()) ? this.lightsVisible : false;
                for (o child : (ArrayList<o>)this.lightNodes)
                    child.d(lightVisible);
            }
        }
        // Runs even when nothing was built, placing root and any new nodes at the current cell.
        this.updateTransform();
    }

    /**
     * Outside overview mode, only the flag is stored; setVisible applies it later.
     */
    protected final void setLightsVisible(boolean visible) {
        this.lightsVisible = visible;

        if (this.board.isOverviewMode()) {
            if (this.lightSprite != null)
                this.lightSprite.d (visible);
            if (this.lightNodes != null)
                for (o child : (ArrayList<o>)this.lightNodes)
                    child.d (visible);
        }
    }

    /**
     * The lists are nulled after their e(true) calls so later methods see no children or lights
     * until loadConfig rebuilds them; root is kept for loadConfig to reuse.
     */
    private void releaseNodes() {
        if (this.children != null) {
            for (o child : (ArrayList<o>)this.children)
                child.e(true);

            this.children = null;
            this.offsets = null;
        }
        if (this.lightNodes != null) {
            for (o child : (ArrayList<o>)this.lightNodes)
                child.e(true);

            this.lightNodes = null;
            this.lightOffsets = null;
        }
        if (this.lightSprite != null) {
            this.lightSprite.e(true);
        }
        this.lightSprite = null;
    }

    /**
     * Reloads at once, so the nodes are rebuilt from the new symbol's config.
     */
    public final void setAnimationName(String name) {
        this.animationName = name;
        this.reload();
    }

    /**
     * Uses the name from setAnimationName, not itemName.
     */
    public final void reload() {
        this.releaseNodes();
        this.loadConfig(this.animationName);
    }

    public final IntPoint getCell() {
        return this.cell;
    }

    public final void setCell(IntPoint cell) {
        this.moveTo(cell.x, cell.y);
    }

    /**
     * Does nothing when the cell is unchanged; otherwise it updates the shared cell in place and
     * repositions every node.
     */
    public final void moveTo(int col, int row) {
        if ((this.cell.x != col) || (this.cell.y != row)) {
            this.cell.setXY(col, row);
            this.updateTransform();
        }
    }

    /**
     * mirrored is stored before applyDepth because applyDepth reads it; with true, every node's
     * depth becomes 1.
     */
    public final void setMirrored(boolean value) {
        this.mirrored = value;
        e pos = e.b(this.root.J(), this.getOrigin());
        this.applyDepth(pos);

        // Only the false branch also resets the j color to 255, 255, 255, so a color from setColor
        // survives while mirroring is on.
        if (value) {
            this.root.a(127);
            if (this.children != null)
                for (o child : (ArrayList<o>)this.children)
                    child.a(127);
        }
        else {
            this.root.a(255);
            this.root.a(j.a(255,255,255));
            if (this.children != null)
                for (o child : (ArrayList<o>)this.children) {
                    child.a(255);
                    child.a(j.a(255,255,255));
                }
        }
    }

    /**
     * Lights are not recolored; only root and children receive the j value.
     */
    public final void setColor(j color) {
        this.root.a (color);
        if (this.children != null)
            for (o child : (ArrayList<o>)this.children)
                child.a (color);
    }

    /**
     * Must be an Integer in the catalog data; highlightCells and the grid hit test use it as the
     * side length in cells.
     */
    public int getSize() {
        return ((Integer)this.data.get("size")).intValue();
    }

    /**
     * Builds a new e on each call from the integer originx and originy in config.
     */
    protected e getOrigin() {
        return e.c(((Integer)this.config.get("originx")).intValue(), ((Integer)this.config.get("originy")).intValue());
    }

    /**
     * Non-final defaults: visible, not draggable, depth 25, selectable, not blocking, span 1; a
     * subclass can override each.
     */
    public boolean isVisible() {
        return true;
    }

    /**
     * Toggles the flag and mirrors every node: root switches between c(-1) with d(1, 0) and c(1)
     * with d(0, 0).
     */
    public void flip() {
        this.flipped = !this.flipped;

        if (this.flipped) {
            this.root.c(-1f);
            this.root.d(1.0f, 0.0f);
        }
        else {
            this.root.c(1f);
            this.root.d(0.0f, 0.0f);
        }

        if (this.children != null) {
            for (int i=0; i<this.children.size(); ++i) {
                o child = (o)this.children.get(i);
                // Negating B() flips each child relative to its current value, so children marked
                // flipx stay opposite to the root.
                child.c(child.B() * -1);

                e offset = (e)this.offsets.get(i);
                offset.a = -offset.a;
            }
        }
        // Repositions so the negated offsets and the flipDelta in updateTransform take effect.
        this.updateTransform();
    }

    public final boolean isFlipped() {
        return this.flipped;
    }

    /**
     * Releases child and light nodes, then calls root.e(false), then returns the highlight tiles
     * to the board.
     */
    public void destroy() {
        this.releaseNodes();
        this.root.e(false);
        this.clearCells();
    }

    /**
     * Returns Float.MAX_VALUE for a miss. A hit returns 0, or e.d(pt, center) when forDistance is
     * true and root.N() holds; containsPoint relies on that sentinel.
     */
    public final float hitDistance(e pt, boolean forDistance) {
        float result = 0.0f;

        if (this.root.N()) {
            if (circleHitTest) {
                e pos = this.root.J();
                g size = this.root.F();

                e center = e.c(pos.a + (size.a/2), pos.b + (size.b/2));

                pos.a += size.a/2;
                pos.b += size.b/2;

                float radius = (size.a/2) * 0.7f;

                boolean hit = e.c(e.c(pos, pt)) < (radius*radius);
                if (hit)
                    result = forDistance ? e.d(pt, center) : result;
                else
                    result = Float.MAX_VALUE;
            }
            else {
                e pos = this.root.J();
                g size = this.root.F();

                // Ellipse test around the root's J() and F() values, with half sizes as semi-axes.
                // Example: a size of 64 by 32 gives a = 32 and b = 16; a point 16 right of center
                // gives 256/1024 = 0.25, a hit, while 40 right gives 1.5625, a miss.
                e center = e.c(pos.a + (size.a/2), pos.b + (size.b/2));

                // a and b
                float a = size.a/2;
                float b = size.b/2;

                // squares for a and b
                float sqa = a*a;
                float sqb = b*b;

                // x and y
                float x = pt.a - center.a;
                float y = pt.b - center.b;

                // coefs
                float a1 = y*y/sqb;
                float a2 = x*x/sqa;
                boolean isInEllipse = (a1+a2) <= 1.0f;

                if (isInEllipse) {
                    result = forDistance ? e.d(pt, center) : result;
                }
                else {
                    result = Float.MAX_VALUE;
                }
            }
        }
        else {
            // When root.N() is false, the point is mapped back through IsoConverter.fromIso and
            // tested against the covered cells.
            e cl = e.b();
            IsoConverter.fromIso(pt, cl);
            int size = this.getSize();

            // Both bounds are inclusive: with cell (10, 20) and size 2, values from 10 to 12 and
            // from 20 to 22 hit. A hit returns 0 even when forDistance is set.
            boolean isInRect = cl.a >= this.cell.x && cl.b >= this.cell.y &&
                               cl.a <= this.cell.x + size && cl.b <= this.cell.y + size;
            result = isInRect ? result : Float.MAX_VALUE;
        }
        return result;
    }

    public final boolean containsPoint(e pt) {
        float dist = this.hitDistance(pt, false);
        return dist != Float.MAX_VALUE;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final void clearHighlight() {
        this.highlighted = false;
    }

    /**
     * Each tile goes back to the board before the list is nulled; a second call finds null and
     * does nothing.
     */
    public final void clearCells() {
        if (this.highlightCells != null) {
            for (ColorCell tile : (ArrayList<ColorCell>)this.highlightCells)
                this.board.recycleRoadTile(tile);

            this.highlightCells = null;
        }
    }

    /**
     * Requires highlightCells to be allocated; highlightCells does that before its loop, and after
     * clearCells the list is null.
     */
    public final void addCell(int col, int row, int colorIndex) {
        ColorCell tile = this.board.obtainRoadTile(col, row, colorIndex);
        this.highlightCells.add(tile);
    }

    /**
     * Rebuilds from scratch: old tiles go back first, then size × size tiles are requested
     * starting at the cell. Example: size 3 at (5, 7) covers columns 5 to 7 and rows 7 to 9, nine
     * tiles.
     */
    public final void highlightCells() {
        int size = this.getSize();
        this.clearCells();

        // Color index 1 while highlighted, 0 otherwise.
        int clr = this.highlighted ? 1 : 0;
        this.highlightCells = new ArrayList<ColorCell>(size * size);

        for (int i=0; i<size; ++i)
            for (int j=0; j<size; ++j) {
                this.addCell(this.cell.x + i, this.cell.y + j, clr);
            }
    }

    /**
     * highlighted is set before highlightCells so the tiles use color index 1; root and children
     * get a(127), lights do not.
     */
    public final void highlight() {
        this.root.a(127);
        if (this.children != null)
            for (o child : (ArrayList<o>)this.children)
                child.a(127);

        this.highlighted = true;
        this.highlightCells();
    }

    /**
     * highlighted is cleared before any redraw, so tiles redrawn for cellsVisible use color index
     * 0.
     */
    public final void unhighlight() {
        this.root.a(255);
        if (this.children != null)
            for (o child : (ArrayList<o>)this.children)
                child.a(255);

        this.clearCells();
        this.highlighted = false;

        if (this.cellsVisible)
            this.highlightCells();
    }

    public boolean isDraggable() {
        return false;
    }

    public int getDepth() {
        return 25;
    }

    public boolean isSelectable() {
        return true;
    }

    /**
     * Gives every node one depth: 1 when mirrored, else -(pos.b + origin.b) × 0.25, so a larger b
     * gives a more negative depth. Example: pos.b 400 and origin.b 16 give -104.
     */
    protected void applyDepth(e pos) {
        float depth = mirrored ? 1f : -(pos.b + this.getOrigin().b) * 0.25f;

        this.root.f (depth);
        if (this.lightSprite != null)
            this.lightSprite.f (depth);
        if (this.children != null)
            for (int i=0; i<this.children.size(); ++i) {
                e childOffset = (e)this.offsets.get(i);
                ((o)this.children.get(i)).f (depth);
            }
        if (this.lightNodes != null)
            for (o light : (ArrayList<o>)this.lightNodes)
                light.f (depth);
    }

    public final void updateTransform() {
        // Both scratch e values come from bridge.b() and go back through bridge.a() at the end of
        // this method.
        final org.cocos2d.utils.c.c bridge = org.cocos2d.m.a.b.a().b ();
        final e tilePoint = (e)bridge.b ();
        tilePoint.b (this.cell.x, this.cell.y);

        final e rootPosition = (e)bridge.b ();
        IsoConverter.toIso(tilePoint, rootPosition);

        final e spriteOrigin = this.getOrigin ();
        // tilePoint first holds the cell; it is then passed to a_2.a with rootPosition and the
        // origin, and afterwards every node is placed from it.
        org.cocos2d.m.a.a_2.a(rootPosition, spriteOrigin, tilePoint);

        this.root.e (tilePoint);
        if (this.lightSprite != null) {
            this.lightSprite.e (tilePoint);
        }

        if (this.children != null) {
            // When flipped, children and lights shift by root.G().a. Example: tilePoint a 100,
            // offset a -20 and G().a 64 give 144; unflipped the result is 80.
            final float flipDelta = this.flipped ? this.root.G ().a : 0.0f;

            for (int i = 0; i < this.children.size(); ++i) {
                final e offset = (e)this.offsets.get(i);
                ((o)this.children.get(i)).a(tilePoint.a + offset.a + flipDelta, tilePoint.b + offset.b);
            }

            // Light nodes only come from child configs, so they are placed inside the children
            // check using their shared offsets.
            if (this.lightNodes != null) {
                for (int i = 0; i < this.lightNodes.size(); ++i) {
                    final e offset = (e)this.lightOffsets.get(i);
                    ((o)this.lightNodes.get(i)).a(tilePoint.a + offset.a + flipDelta, tilePoint.b + offset.b);
                }
            }
        }

        // Depth is derived from the same tilePoint the nodes were placed from.
        this.applyDepth (tilePoint);
        bridge.a (rootPosition);
        bridge.a (tilePoint);
    }

    public boolean isBlocking() {
        return false;
    }

    /**
     * True when the catalog data has a norotate key, whatever its value.
     */
    public final boolean isNoRotate() {
        return this.data.containsKey("norotate");
    }

    public int getSpan() {
        return 1;
    }

    /**
     * Unlike loadConfig and setLightsVisible, this ignores overview mode.
     */
    public void setVisible(boolean visible) {
        this.root.d (visible);

        // Lights show only when the item is visible and lightsVisible is also true.
        boolean lightsVisible = visible ? this.lightsVisible : false;
        if (this.lightSprite != null) {
            this.lightSprite.d (lightsVisible);
        }
        if (this.lightNodes != null) {
            for (o lightNode : (ArrayList<o>)this.lightNodes)
                lightNode.d (lightsVisible);
        }

        if (this.children != null) {
            for (int i=0; i<this.children.size(); ++i)
                ((o)this.children.get(i)).d (visible);
        }
    }
}
