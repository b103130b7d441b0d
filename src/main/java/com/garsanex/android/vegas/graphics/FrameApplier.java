/*
 * Puts a target o under the r node that the named layer's NodeCache keeps for the frame's p.b()
 * key, then hands the target that frame.
 */
package com.garsanex.android.vegas.graphics;

import com.garsanex.android.vegas.platform.Registry;

import org.cocos2d.g.i;
import org.cocos2d.g.o;
import org.cocos2d.g.p;
import org.cocos2d.g.r;

public final class FrameApplier {

    public static void applyFrame (String layerName, o target, p frame) {
        NodeCache texNode = Registry.getCache ().get (layerName);
        r sprite = texNode.getSprite (frame.b ());

        // The target is moved only when its current O() differs, so repeated frames with the same
        // key skip e(true) and the add.
        if (target.O () != sprite) {
            target.e (true);
            sprite.a ((i)target);
        }

        target.b (frame);
    }
}
