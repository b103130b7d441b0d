/*
 * Lazily builds one r per frame key, adds each new one to the parent node once, and keeps it in a
 * map for reuse by later lookups.
 */
package com.garsanex.android.vegas.graphics;

import java.util.Collection;
import java.util.HashMap;

import org.cocos2d.g.i;
import org.cocos2d.g.r;
import org.cocos2d.h.j;

public class NodeCache
{
    private i parent;
    protected HashMap nodes;

    public NodeCache(final i parent) {
        this.parent = parent;
        this.nodes = new HashMap();
    }

    public r getSprite(final j frameName) {
        r sprite = (r)this.nodes.get(frameName);
        // A key seen before returns the same r without calling parent.a again.
        if (sprite == null) {
            sprite = r.a(frameName);

            this.parent.a(sprite);
            this.nodes.put(frameName, sprite);
        }
        return sprite;
    }

    /**
     * Calls f(true) on every cached r; with an empty map it does nothing.
     */
    public final void markAllDirty() {
        for (final r sprite : (Collection<r>)this.nodes.values()) {
            sprite.f(true);
        }
    }
}
