/*
 * A NodeCache variant that gives each new r an org.cocos2d.m.i(1, 769) the first time its key is
 * requested.
 */
package com.garsanex.android.vegas.graphics;

import org.cocos2d.g.i;
import org.cocos2d.g.r;
import org.cocos2d.h.j;

public final class SpriteCache
    extends NodeCache
{
    public SpriteCache(final i layer) {
        super(layer);
    }

    @Override
    public final r getSprite(j frameName) {
        // The miss is checked before super.getSprite, because that call inserts the key.
        final boolean cacheMiss = !this.nodes.containsKey(frameName);
        final r sprite = super.getSprite(frameName);
        if (cacheMiss) {
            sprite.a(new org.cocos2d.m.i(1, 769));
        }
        return sprite;
    }
}
